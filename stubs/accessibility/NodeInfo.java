// Stand-in for AndroidX Core's AccessibilityNodeInfoCompat.
package accessibility;

public class NodeInfo {
}
