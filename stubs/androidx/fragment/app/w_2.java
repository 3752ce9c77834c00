// Stand-in: AndroidX Fragment's FragmentHostCallback under another name; d is its FragmentManager.
package androidx.fragment.app;

public class w_2 {
    public final l0_2 d = new l0_2();
}
