// Stand-in for AndroidX AppCompat's AppCompatDelegate: b is the default night mode (-100 unset,
// 1 no, 2 yes), which m sets.
package g;

public class o_2 {
    public static int b = -100;

    /** setDefaultNightMode. */
    public static void m(int mode) {
        b = mode;
    }
}
