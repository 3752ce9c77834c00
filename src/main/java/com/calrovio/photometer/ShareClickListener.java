/*
 * Handles the photography meter buttons, with mode picking the action. Mode 0 shares a text
 * summary of the reading, mode 1 and the default lower or raise the EV level, and mode 2 switches
 * between the auto and shutter-priority setups. Modes 3 and 4 step the shutter speed, modes 5 to 8
 * change the ISO index, and mode 9 opens the gray card screen. Every adjusting mode changes fields
 * on tool.solar and then calls computeEv or updateIso so the readings are recomputed; the shutter
 * steps also save their choice to preferences.
 */
package com.calrovio.photometer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.Locale;

public final class ShareClickListener implements View.OnClickListener{

    public final PhotographyTool tool;
    public final int mode;

    public ShareClickListener(PhotographyTool tool, int mode) {
        this.mode = mode;
        this.tool = tool;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode){
            case 0:
                // share measurement text
                // analytics event
                Bundle shareBundle = new Bundle();
                // The analytics event is logged as soon as the button is tapped, before the
                // chooser opens, so it counts taps rather than completed shares.
                shareBundle.putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE, "BUTTON");
                shareBundle.putString(
                        FirebaseAnalytics.Param.ITEM_ID, "SHARE_BUTTON");
                tool.analytics.logEvent(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        shareBundle);
                // A plain ACTION_SEND intent carrying text; the receiving app is picked by the
                // user in the chooser below.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // informational text
                String infoString = "" + new Date() + " "
                        + tool.getResources().getText(R.string.measuredTitle)
                        + "\n "
                        + String.format(Locale.US, "%.2f", tool.solar
                        .lux)
                        + " "
                        + tool.getResources().getText(R.string.luxUnit)
                        + " - "
                        + String.format(Locale.US, "%.2f",
                        tool.solar.lux / 10.764f)
                        + " "
                        + tool.getResources()
                        .getText(R.string.footCandlesUnit)
                        + "\n "
                        + tool.binding.evText.getText()
                        + "\n "
                        + tool.binding.meteringText.getText()
                        + " "
                        + tool.getResources().getText(
                        R.string.shareMeteringMode)
                        + "\n "
                        + tool.binding.apertureText.getText()
                        + " "
                        + tool.getResources().getText(
                        R.string.apertureSharing)
                        + "\n "
                        + tool.binding.shutterText.getText()
                        + " \n"
                        + tool.getResources().getText(
                        R.string.shareSourceSensor) + " "
                        + (tool.solar.lightSensor == null ? "N/A" : tool.solar.lightSensor.getName())
                        + ", "
                        + tool.getResources().getText(
                        R.string.shareSensorProducer) + " "
                        + (tool.solar.lightSensor == null ? "N/A" : tool.solar.lightSensor.getVendor())
                        + ", "
                        + tool.getResources().getText(
                        R.string.maximumSensorRange) + " "
                        + (tool.solar.tool == null ? "" : (tool.solar.lightSensor==null?tool.solar.tool.getResources().getString(R.string.lightNa):String.format(Locale.US, "%.1f", tool.solar.lightSensor.getMaximumRange())));
                // The text holds the date and title, lux and foot-candles (lux / 10.764, so 1076.4
                // lx gives 100.00), then EV, metering, aperture, shutter, and the sensor name,
                // vendor and maximum range. A missing sensor prints N/A, and a null solar.tool
                // leaves the range empty.
                share.putExtra(Intent.EXTRA_TEXT, infoString);
                share.setType("text/plain");
                // The chooser is shown on every share, even when a default app for text exists.
                tool.startActivity(Intent.createChooser(share, tool
                        .getResources().getText(R.string.shareTitle)));
                break;
            case 1:
                // EV level down
                if (tool.solar.evLevel > -16.0f) {
                    tool.solar.evLevel -= 1.0f;
                    tool.solar.setEvLevel(tool.solar.evLevel);
                    tool.solar.computeEv();
                }
                break;
            case 2:
                // select AUTO PRIO mode
                if (tool.binding.autoSwitch
                        .isChecked()) {
                    // Simple Shutter Prio (increase/reduce)
                    tool.solar.meteringMode = 1;
                    // Shutter priority restores the saved level and ratio, using level 13 and
                    // ratio 1.0 when nothing was saved.
                    tool.solar.lightLevel = tool.solar.prefs.getFloat("sLevel",
                            13.0f);
                    tool.solar.shutterRatio = tool.solar.prefs.getFloat(
                            "ssNumberValue", 1.0f);
                    // reset ev control
                    tool.binding.evMinusButton.setVisibility(View.INVISIBLE);
                    tool.binding.evPlusButton.setVisibility(View.INVISIBLE);
                    // show shutter number control
                    tool.binding.shutterMinusButton.setVisibility(View.VISIBLE);
                    tool.binding.shutterPlusButton.setVisibility(View.VISIBLE);
                    // reset to fixed aperture
                    tool.solar.updateAperture();
                    tool.solar.computeEv();
                    // "ssnumber" is the key the shutter step modes write, so this shows the last
                    // chosen shutter text, or "1.0" if none was chosen.
                    tool.solar.shutterText = tool.solar.prefs.getString("ssnumber", "1.0");
                    tool.solar.tool.binding.shutterText
                            .setText(tool.solar.shutterText);
                    tool.solar.computeEv();
                } else {
                    // Simple AutoPrio
                    tool.solar.meteringMode = 0;
                    // reset ev level
                    tool.solar.setEvLevel(tool.preferences.getFloat("levell", 16.0f));
                    // reset aperture
                    tool.binding.apertureText.setText("2.0");
                    // show ev control
                    tool.binding.evMinusButton.setVisibility(View.VISIBLE);
                    tool.binding.evPlusButton.setVisibility(View.VISIBLE);
                    // hide shutter number control
                    tool.binding.shutterMinusButton.setVisibility(View.INVISIBLE);
                    tool.binding.shutterPlusButton.setVisibility(View.INVISIBLE);
                    tool.solar.updateShutter();
                    tool.solar.computeEv();
                    tool.solar.restoreSettings();
                }
                break;
            case 3:
                // shutter step up
                // Light level 0-24 +1
                tool.solar.lightLevel++;
                // lightLevel is a float truncated to an index into shutterSpeeds and shutterTimes.
                // No clamp is applied here, so the range 0 to 24 is kept by hiding the plus button
                // at 24 and the minus button at 0. For example, at level 23 a tap reads index 24
                // and hides the plus button.
                tool.solar.shutterText = tool.solar.shutterSpeeds
                        .get((int) tool.solar.lightLevel);
                tool.solar.shutterRatio = tool.solar.shutterTimes
                        .get((int) tool.solar.lightLevel);
                // update display
                tool.solar.tool.binding.shutterText.setText(tool.solar.shutterText);
                // Visibility is recomputed after each step, so the buttons come back once the
                // level leaves an end of the range.
                if (tool.solar.lightLevel == 0) {
                    tool.solar.tool.binding.shutterMinusButton.setVisibility(View.INVISIBLE);
                } else {
                    tool.solar.tool.binding.shutterMinusButton.setVisibility(View.VISIBLE);
                }
                if (tool.solar.lightLevel >= 24) {
                    tool.solar.tool.binding.shutterPlusButton.setVisibility(View.INVISIBLE);
                } else {
                    tool.solar.tool.binding.shutterPlusButton.setVisibility(View.VISIBLE);
                }
                // save the selection
                tool.solar.tool.preferences.edit().putFloat("sLevel", tool.solar.lightLevel).apply();
                // Together with the "sLevel" write above, these keys are read back when mode 2
                // switches to shutter priority; each edit is committed on its own with apply,
                // which does not block.
                tool.solar.tool.preferences.edit().putString("ssnumber", tool.solar.shutterText).apply();
                tool.solar.tool.preferences.edit().putFloat("ssNumberValue", tool.solar.shutterRatio).apply();
                tool.solar.computeEv();
                break;
            case 4:
                // shutter step down
                // Light level 0-24 -1
                tool.solar.lightLevel--;
                // Mirrors the step-up case: at level 1 a tap reads index 0 and hides the minus
                // button.
                tool.solar.shutterText = tool.solar.shutterSpeeds
                        .get((int) tool.solar.lightLevel);
                tool.solar.shutterRatio = tool.solar.shutterTimes
                        .get((int) tool.solar.lightLevel);
                // update display
                tool.solar.tool.binding.shutterText.setText(tool.solar.shutterText);
                if (tool.solar.lightLevel == 0) {
                    tool.solar.tool.binding.shutterMinusButton.setVisibility(View.INVISIBLE);
                } else {
                    tool.solar.tool.binding.shutterMinusButton.setVisibility(View.VISIBLE);
                }
                if (tool.solar.lightLevel >= 24) {
                    tool.solar.tool.binding.shutterPlusButton.setVisibility(View.INVISIBLE);
                } else {
                    tool.solar.tool.binding.shutterPlusButton.setVisibility(View.VISIBLE);
                }
                // save the selection
                tool.solar.tool.preferences.edit().putFloat("sLevel", tool.solar.lightLevel).apply();
                tool.solar.tool.preferences.edit().putString("ssnumber", tool.solar.shutterText).apply();
                tool.solar.tool.preferences.edit().putFloat("ssNumberValue", tool.solar.shutterRatio).apply();
                tool.solar.computeEv();
                break;
            case 5:
                // ISO trim sensitivity
                tool.solar.isoIndex++;
                // The index moves by 1 in modes 5 and 6 and by 5 in modes 7 and 8; updateIso
                // applies whatever index results.
                tool.solar.updateIso();
                break;
            case 6:
                // ISO trim sensitivity
                tool.solar.isoIndex--;
                tool.solar.updateIso();
                break;
            case 7:
                // ISO increase sensitivity
                tool.solar.isoIndex += 5;
                tool.solar.updateIso();
                break;
            case 8:
                // ISO decrease sensitivity
                tool.solar.isoIndex -= 5;
                tool.solar.updateIso();
                break;
            // Opens the GrayCard activity with a fade in and out instead of the default
            // transition.
            case 9:
                // GO to WB help
                tool.startActivity(new Intent(tool, GrayCard.class));
                // override transition animation
                tool.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                // EV level up
                if (tool.solar.evLevel < 128.0f) {
                    tool.solar.evLevel += 1.0f;
                    tool.solar.setEvLevel(tool.solar.evLevel);
                    tool.solar.computeEv();
                }
                break;
        }
    }
}
