// Stand-in for CameraX's feature combination (named by app/callbacks/MultiCallback.kt).
package group;

import java.util.Set;

public class FeatureCombination {
    public final Set<feature.Feature> features;

    public FeatureCombination(Set<feature.Feature> features) {
        this.features = features;
    }
}
