// Stand-in for Material's NavigationBarView.OnItemSelectedListener.
package b9;

import android.view.MenuItem;

public interface k_2 {
    boolean a(MenuItem item);
}
