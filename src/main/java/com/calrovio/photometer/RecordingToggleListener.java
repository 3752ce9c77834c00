/*
 * Switch listener for RecordingComponent, with mode choosing among three switches. Mode 0 shows or
 * hides titleField and labelView. Mode 1 passes the state to setTimerMode. Any other value shows
 * or hides noteView and saves the state as "switchst1". Every mode first requires isPurchased();
 * without it, the listener opens the donate screen and unchecks the switch named in that branch.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.CompoundButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class RecordingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final RecordingComponent component;

    public RecordingToggleListener(RecordingComponent recordingComponent, int i) {
        this.mode = i;
        this.component = recordingComponent;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        RecordingComponent recordingComponent = this.component;
        switch (i) {
            case 0:
                if (!recordingComponent.isPurchased()) {
                    recordingComponent.openDonate();
                    recordingComponent.autoSwitch.setChecked(false);
                    return;
                }
                // The isChecked argument z drives visibility here: 0 (View.VISIBLE) when on, 8
                // (View.GONE) when off.
                recordingComponent.titleField.setVisibility(z ? 0 : 8);
                recordingComponent.labelView.setVisibility(z ? 0 : 8);
                return;
            case 1:
                if (!recordingComponent.isPurchased()) {
                    recordingComponent.openDonate();
                    recordingComponent.soundSwitch.setChecked(false);
                    return;
                }
                recordingComponent.setTimerMode(z);
                return;
            default:
                if (!recordingComponent.isPurchased()) {
                    recordingComponent.openDonate();
                    recordingComponent.repeatSwitch.setChecked(false);
                    return;
                }
                // Without fine location permission, it requests it with code 100 and unchecks
                // repeatSwitch. Nothing is shown or saved until the switch is turned on again with
                // permission held.
                if (ContextCompat.checkSelfPermission(recordingComponent.context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    ActivityCompat.requestPermissions(recordingComponent.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                    recordingComponent.repeatSwitch.setChecked(false);
                    return;
                }
                View view = recordingComponent.noteView;
                // noteView may be null; the preference below is saved either way.
                if (view != null) {
                    view.setVisibility(z ? 0 : 8);
                }
                // switchst1 holds 1 for on and 0 for off.
                recordingComponent.prefs.edit().putInt("switchst1", z ? 1 : 0).apply();
                return;
        }
    }
}
