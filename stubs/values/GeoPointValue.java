// Stand-in for Firestore's GeoPoint.
package values;

public final class GeoPointValue {
    public final double latitude, longitude;

    /**
     * No coordinate range checks, unlike Firestore.
     */
    public GeoPointValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
