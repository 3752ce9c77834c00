// Stand-in for AndroidX Core's AccessibilityNodeProviderCompat, built around its owner.
package accessibility;

public class NodeProvider {
    public final Object owner;

    public NodeProvider(Object owner) {
        this.owner = owner;
    }
}
