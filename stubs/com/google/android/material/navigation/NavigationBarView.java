// Stand-in for Material's NavigationBarView: the base of BottomNavigationView, a horizontal row.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class NavigationBarView extends android.widget.LinearLayout {
    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asked when an item is tapped; an item it accepts becomes the checked one. */
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
