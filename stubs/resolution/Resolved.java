// Stand-in for CameraX's resolved feature group (named by app/callbacks/MultiCallback.kt).
package resolution;

import group.FeatureCombination;

public class Resolved extends ResolutionResult {
    public Resolved(FeatureCombination combination) {
    }
}
