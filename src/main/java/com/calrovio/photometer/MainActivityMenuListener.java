/*
 * Connects MainActivity to its navigation bar and to three number pickers in one class; mode
 * matters only to the picker callback. A navigation that opens another screen starts the activity,
 * sets the pending transition and then calls afterNavigation, in that order.
 */
package com.calrovio.photometer;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * onNavigationItemSelected() handles menu item selection whatever the mode. onValueChange() stores the picker value in the first,
 * second or third slot, chosen by mode.
 */
public final class MainActivityMenuListener implements NumberPicker.OnValueChangeListener, NavigationBarView.OnItemSelectedListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityMenuListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity mainActivity = this.activity;
        int itemId = item.getItemId();
        // m1 returns true with no other action, so the item is reported as selected while nothing
        // changes.
        if (itemId == R.id.m1) {
            return true;
        }
        if (itemId == R.id.m3) {
            mainActivity.startActivity(new Intent(mainActivity, LightMeasureTool.class));
            mainActivity.overridePendingTransition(17432576, 17432577);
            mainActivity.afterNavigation();
            return true;
        } else if (itemId != R.id.m4) {
            return false;
        } else {
            mainActivity.startActivity(new Intent(mainActivity, Pro.class));
            mainActivity.overridePendingTransition(17432576, 17432577);
            mainActivity.afterNavigation();
            return true;
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int i) {
        switch (this.mode) {
            case 0:
                this.activity.firstPickerValue = i;
                return;
            case 1:
                this.activity.secondPickerValue = i;
                return;
            default:
                this.activity.thirdPickerValue = i;
                return;
        }
    }
}
