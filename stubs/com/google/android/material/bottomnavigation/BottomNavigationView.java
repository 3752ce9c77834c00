// Stand-in for Material's BottomNavigationView: a horizontal row of its menu's items (app:menu);
// a tap asks the listener and checks the item it accepts. Its colours are lighter in night mode.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationView extends NavigationBarView {
    private final Menu menu;
    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                inflateMenu(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** A tap on the item: the listener decides, an accepted item becomes the checked one. */
    public void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            item.setChecked(true);
            showItems();
        }
    }

    private void showItems() {
        removeAllViews();
        boolean night = (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setPadding(8, 24, 8, 24);
            view.setTextColor(item.isChecked() ? (night ? 0xFF9FA8DA : 0xFF3F51B5) : (night ? 0xFFB0B0B0 : 0xFF555555));
            view.setOnClickListener(v -> select(item));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The older name of the item-selected listener. */
    public interface OnNavigationItemSelectedListener extends OnItemSelectedListener {
    }

    /** The item-selected listener as the menu callback sees it (MultiAdapter kind 8). */
    public ItemSelectedListener f;

    /** NavigationBarView.OnItemSelectedListener. */
    public interface ItemSelectedListener {
        boolean onItemSelected(MenuItem item);
    }
}
