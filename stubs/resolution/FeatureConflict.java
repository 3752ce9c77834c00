// Stand-in for CameraX's missing-use-case error of a feature (named by app/callbacks/MultiCallback.kt).
package resolution;

public class FeatureConflict {
    public final String required;
    public final feature.Feature feature;

    public FeatureConflict(String required, feature.Feature feature) {
        this.required = required;
        this.feature = feature;
    }
}
