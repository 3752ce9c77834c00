// Stand-in for AndroidX Core's MenuHostHelper entry: a holds the menu provider.
package androidx.fragment.app;

public class e0_2 {
    public Provider a;

    /** MenuProvider: o() reports whether it handled the selected item. */
    public interface Provider {
        boolean o();
    }
}
