/*
 * Routes checked-state changes from three screens through one listener class. The constructor's
 * index chooses the branch and fixes which activity type the stored host is cast to. Index 0
 * switches the ambient light tool between footcandle and lux display, index 1 sets whether the
 * light alarm alerts above its level, and any other index handles the settings calibration switch.
 */
package com.calrovio.photometer;

import android.widget.CompoundButton;

import com.google.android.gms.internal.ads.zzbpz;

import androidx.appcompat.app.AppCompatActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final AppCompatActivity hostActivity;

    public CheckedChangeListener(AppCompatActivity hostActivity, int index) {
        this.index = index;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = this.index;
        AppCompatActivity host = this.hostActivity;
        switch (i) {
            case 0:
                // The cast succeeds only when the host passed with index 0 really is an
                // AmbientLightTool; any other pairing throws ClassCastException.
                AmbientLightTool ambientLightTool = (AmbientLightTool) host;
                ambientLightTool.footcandleMode = isChecked;
                // The label is replaced with a placeholder in the chosen unit, so no number in the
                // previous unit is left on screen.
                if (isChecked) {
                    ambientLightTool.luxText.setText("Footcandle: --");
                    return;
                } else {
                    ambientLightTool.luxText.setText("Lux: --");
                    return;
                }
            case 1:
                ((LightAlarmTool) host).alertAbove = isChecked;
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) host;
                int i2 = SettingsActivity.defaultValue;
                // The switch state is read from the binding, not from the isChecked argument. If
                // there is no purchase, the switch is on and an interstitial is loaded, the ad is
                // shown and this listener returns without calling applyCalibrationMode.
                if (!settingsActivity.isPurchased()) {
                    if (settingsActivity.binding.calibrationSwitch.isChecked()) {
                        zzbpz interstitialAd = settingsActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(settingsActivity);
                            return;
                        }
                    }
                    settingsActivity.applyCalibrationMode(settingsActivity.binding.calibrationSwitch.isChecked());
                    return;
                }
                settingsActivity.applyCalibrationMode(settingsActivity.binding.calibrationSwitch.isChecked());
                return;
        }
    }
}
