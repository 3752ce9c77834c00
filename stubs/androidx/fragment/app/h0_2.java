// Stand-in for AndroidX Activity's ActivityResultContracts.StartActivityForResult.
package androidx.fragment.app;

public class h0_2 {
    public h0_2(int kind) {
    }
}
