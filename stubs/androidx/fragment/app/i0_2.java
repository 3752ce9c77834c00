// Stand-in: AndroidX Fragment's LaunchedFragmentInfo under another name (a who, b request code).
package androidx.fragment.app;

public class i0_2 {
    public String a;
    public int b;
}
