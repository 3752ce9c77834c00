// Stand-in: AndroidX Fragment's LaunchedFragmentInfo under another name (a who, b request code).
package androidx.fragment.app;

public class i0_2 {
    public final String a;
    public final int b;

    public i0_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
