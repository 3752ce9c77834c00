/*
 * Reacts to MainActivity's switches by showing or hiding panels and updating fields the rest of
 * the activity reads. These are mode for the statistics panel, the location setting and the
 * interval selection. Each branch reads the switch state from activity.binding, not from the
 * isChecked argument, so it acts on whatever the bound switch shows at the time of the call.
 */
package com.calrovio.photometer;

import android.widget.CompoundButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Listener for three MainActivity switches, chosen by mode: 0 is statistics, 1 is location, and
 * any other value is interval options. In every mode, if isPremium() is false it opens the
 * donate screen and changes nothing else.
 */
public final class MainActivityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityCheckListener(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                if (!activity.isPremium()) {
                    activity.openDonate();
                    return;
                } else if (activity.binding.statsSwitch.isChecked()) {
                    // 0 is View.VISIBLE. The 8 in the else branch is View.GONE, so hidden rows
                    // also give up their layout space.
                    activity.binding.statsPanel.setVisibility(0);
                    activity.binding.sampleCountRow.setVisibility(0);
                    activity.binding.maxRow.setVisibility(0);
                    activity.binding.minRow.setVisibility(0);
                    activity.binding.averageRow.setVisibility(0);
                    activity.binding.medianRow.setVisibility(0);
                    // activity.mode mirrors the panel: 1 while the statistics rows are shown, 0
                    // while they are hidden.
                    activity.mode = 1;
                    return;
                } else {
                    activity.binding.statsPanel.setVisibility(8);
                    activity.binding.sampleCountRow.setVisibility(8);
                    activity.binding.maxRow.setVisibility(8);
                    activity.binding.minRow.setVisibility(8);
                    activity.binding.averageRow.setVisibility(8);
                    activity.binding.medianRow.setVisibility(8);
                    activity.mode = 0;
                    return;
                }
            case 1:
                if (!activity.isPremium()) {
                    activity.openDonate();
                    return;
                }
                // A result other than 0 (PERMISSION_GRANTED) means fine location is not granted.
                // The request uses code 100 and returns at once, so setLocationEnabled is not
                // called for this change.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                    return;
                } else {
                    // With permission held, the location setting follows the switch's current
                    // checked state.
                    activity.setLocationEnabled(activity.binding.locationSwitch.isChecked());
                    return;
                }
            default:
                if (!activity.isPremium()) {
                    activity.openDonate();
                    return;
                }
                if (activity.binding.intervalSwitch.isChecked()) {
                    activity.binding.intervalOptions.setVisibility(0);
                    activity.binding.intervalTitle.setVisibility(0);
                } else {
                    activity.binding.intervalOptions.setVisibility(8);
                    activity.binding.intervalTitle.setVisibility(8);
                    // While the options are hidden, the current interval is re-selected through
                    // selectInterval. Its six flags line up in order with 1000, 2000, 5000, 10000,
                    // 30000 and 60000 ms; for example, an interval of 5000 passes true only in the
                    // third place. Any other interval value calls nothing.
                    if (activity.interval == 1000) {
                        activity.selectInterval(true, false, false, false, false, false);
                    }
                    if (activity.interval == 2000) {
                        activity.selectInterval(false, true, false, false, false, false);
                    }
                    if (activity.interval == 5000) {
                        activity.selectInterval(false, false, true, false, false, false);
                    }
                    if (activity.interval == 10000) {
                        activity.selectInterval(false, false, false, true, false, false);
                    }
                    if (activity.interval == 30000) {
                        activity.selectInterval(false, false, false, false, true, false);
                    }
                    if (activity.interval == 60000) {
                        activity.selectInterval(false, false, false, false, false, true);
                    }
                }
                return;
        }
    }
}
