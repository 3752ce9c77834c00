// Stand-in for AndroidX AppCompat's AppCompatDelegateImpl: f0 the host, k0 the action bar, l0 the
// menu inflater, m0 the title, i0 the window callback.
package g;

import android.app.Activity;
import android.view.MenuInflater;

public class z_2 extends o_2 {
    public final Object f0;
    public r7.b_2 k0;
    public MenuInflater l0;
    public CharSequence m0;
    public final v_2 i0 = new v_2();

    public z_2(Activity host) {
        this.f0 = host;
        this.m0 = host.getTitle();
    }

    /** initWindowDecorActionBar: the window's own bar, when the theme gives one. */
    public void B() {
        if (k0 == null && ((Activity) f0).getActionBar() != null) {
            k0 = new j0_2(((Activity) f0).getActionBar());
        }
    }

    /** invalidateOptionsMenu. */
    public void b() {
        ((Activity) f0).invalidateOptionsMenu();
    }
}
