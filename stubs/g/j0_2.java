// Stand-in for AndroidX AppCompat's WindowDecorActionBar: the window's own action bar.
package g;

public class j0_2 extends r7.b_2 {
    public j0_2(android.app.ActionBar bar) {
        super(bar);
    }
}
