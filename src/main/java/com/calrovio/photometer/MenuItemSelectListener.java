/*
 * Routes bottom-navigation taps and number-picker changes to the screen passed in as target. For
 * navigation, mode 0 shows a short Snackbar per item on a BootomMenu, mode 1 drives a
 * LightMeasureTool, and any other mode drives a Pro screen. In the last two, choosing another
 * screen starts it with a fade and finishes the current one. A picker change writes the new value
 * into a PhotographySolar and recomputes its exposure.
 */
package com.calrovio.photometer;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * One listener serves three screens. mode selects which type target is cast to. onNavigationItemSelected() returns true
 * only for the ids m1, m3 and m4; any other id returns false.
 */
public final class MenuItemSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener, NavigationBarView.OnItemSelectedListener, NumberPicker.OnValueChangeListener {
    /**
     * Screen the callbacks act on. Its runtime type must match the branch that mode selects, and
     * must be PhotographySolar for picker use, or the casts below throw ClassCastException.
     */
    public final Object target;
    /**
     * 0 selects BootomMenu handling, 1 selects LightMeasureTool, and every other value selects
     * Pro.
     */
    public final int mode;

    public MenuItemSelectListener(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int i2 = this.mode;
        Object obj = this.target;
        boolean handled = false;
        switch (i2) {
            case 0:
                BootomMenu bootomMenu = (BootomMenu) obj;
                int itemId = menuItem.getItemId();
                if (itemId == R.id.m1) {
                    View viewFindViewById = bootomMenu.findViewById(android.R.id.content);
                    String text = "Option 1";
                    // -1 is Snackbar.LENGTH_SHORT, and all three items use it.
                    int duration = -1;
                    Snackbar snackbarF = Snackbar.make(viewFindViewById, text, duration);
                    snackbarF.show();
                } else if (itemId == R.id.m3) {
                    View viewFindViewById2 = bootomMenu.findViewById(android.R.id.content);
                    String text2 = "Option 2";
                    int duration2 = -1;
                    Snackbar snackbarF2 = Snackbar.make(viewFindViewById2, text2, duration2);
                    snackbarF2.show();
                } else if (itemId == R.id.m4) {
                    View viewFindViewById3 = bootomMenu.findViewById(android.R.id.content);
                    String text3 = "Option 3";
                    int duration3 = -1;
                    Snackbar snackbarF3 = Snackbar.make(viewFindViewById3, text3, duration3);
                    snackbarF3.show();
                } else {
                    // An unknown id leaves handled false, so the navigation bar does not mark that
                    // item as selected.
                    break;
                }
                handled = true;
                break;
            case 1:
                LightMeasureTool lightMeasureTool = (LightMeasureTool) obj;
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.m1) {
                    Intent intent = new Intent(lightMeasureTool, MainActivity.class);
                    lightMeasureTool.startActivity(intent);
                    int animIn = android.R.anim.fade_in;
                    int animOut = android.R.anim.fade_out;
                    // overridePendingTransition is called right after startActivity so the fade
                    // applies to this switch. finish then removes the current screen, so Back does
                    // not return here.
                    lightMeasureTool.overridePendingTransition(animIn, animOut);
                    lightMeasureTool.finish();
                } else if (itemId2 == R.id.m3) {
                    // Already on this screen
                } else if (itemId2 == R.id.m4) {
                    Intent intent3 = new Intent(lightMeasureTool, Pro.class);
                    lightMeasureTool.startActivity(intent3);
                    int animIn3 = android.R.anim.fade_in;
                    int animOut3 = android.R.anim.fade_out;
                    lightMeasureTool.overridePendingTransition(animIn3, animOut3);
                    lightMeasureTool.finish();
                } else {
                    break;
                }
                handled = true;
                break;
            default:
                Pro pro = (Pro) obj;
                int itemId3 = menuItem.getItemId();
                if (itemId3 == R.id.m1) {
                    Intent intent4 = new Intent(pro, MainActivity.class);
                    pro.startActivity(intent4);
                    int animIn4 = android.R.anim.fade_in;
                    int animOut4 = android.R.anim.fade_out;
                    pro.overridePendingTransition(animIn4, animOut4);
                    pro.finish();
                } else if (itemId3 == R.id.m3) {
                    Intent intent5 = new Intent(pro, LightMeasureTool.class);
                    pro.startActivity(intent5);
                    int animIn5 = android.R.anim.fade_in;
                    int animOut5 = android.R.anim.fade_out;
                    pro.overridePendingTransition(animIn5, animOut5);
                    pro.finish();
                } else if (itemId3 != R.id.m4) {
                    break;
                }
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int i2) {
        // Ignores mode. Any listener registered as a picker callback must have been built with a
        // PhotographySolar target.
        PhotographySolar photographySolar = (PhotographySolar) this.target;
        // The value is stored before updateExposure runs, so the recomputation reads the new
        // value.
        photographySolar.evValue = i2;
        photographySolar.updateExposure();
    }
}
