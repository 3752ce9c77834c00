// Stand-in for CameraX's missing-use-case error of a feature (named by app/callbacks/MultiCallback.kt).
package resolution;

public class FeatureConflict {
    public FeatureConflict(String required, feature.Feature feature) {
    }
}
