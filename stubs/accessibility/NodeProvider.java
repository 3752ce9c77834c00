// Stand-in for AndroidX Core's AccessibilityNodeProviderCompat, built around its owner.
package accessibility;

public class NodeProvider {
    public NodeProvider(Object owner) {
    }
}
