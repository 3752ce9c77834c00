/*
 * Maps each MainActivity button, by the action code given at construction, to one operation on the
 * shared activity. These include starting and stopping sampling with an optional countdown,
 * sharing a text summary, clearing the chart, choosing the sampling interval, exporting the log,
 * saving an asset, asking for Bluetooth permissions and toggling the camera preview. The handler
 * keeps no state of its own; every branch reads and writes fields of the activity, its photometer
 * and its view binding, such as lastMillis, totalMillis, elapsedMillis, mode, state and
 * pendingAdAction. Several branches gate work on isPremium. The export and save branches record
 * pendingAdAction before showing an interstitial, and run the work directly when no ad is loaded.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.github.mikephil.charting.data.LineData;

import java.util.Date;
import java.util.Locale;

public final class MainActivityClickHandler implements View.OnClickListener {
    /**
     * The shared activity whose fields and views every branch reads and changes.
     */
    public final MainActivity activity;
    /**
     * Selects the branch in onClick; a code with no case of its own shows the premium dialog.
     */
    public final int action;

    public MainActivityClickHandler(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Stores the start time on the activity and in preferences under the key spelled
                // lastMilis. In countdown mode the field is later overwritten with the seconds
                // picker value, while the stored preference keeps the timestamp.
                activity.lastMillis = new Date(System.currentTimeMillis()).getTime();
                activity.prefs.edit().putLong("lastMilis", activity.lastMillis).apply();

                // Hides the soft keyboard, which may still be open from the interval field,
                // whenever some view has focus.
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }

                // With a custom interval, the typed seconds replace photometer.intervalMs before
                // sampling starts; otherwise the interval already held is used.
                if (activity.binding.customIntervalSwitch.isChecked()) {
                    String intervalText = activity.binding.intervalInput.getText().toString();
                    // Rejects an empty field, a lone dot and anything below 0.001 seconds. The
                    // negated comparison also rejects NaN. Nothing starts on rejection.
                    if (intervalText.matches("") || intervalText.matches("^\\.$") || !(Float.parseFloat(intervalText) >= 0.001))
                        Toast.makeText(activity.context, "You need to enter correct value", Toast.LENGTH_SHORT).show();
                    else {
                        // Seconds become whole milliseconds: 2.5 gives 2500, and the minimum 0.001
                        // gives 1.
                        activity.photometer.intervalMs = Math.round(Float.parseFloat(intervalText) * 1000);
                        // All flags false clears the preset highlight, since a custom value is now
                        // in effect.
                        activity.selectInterval(false, false, false, false, false, false);
                        // Sampling starts before the layouts switch from the setup controls to the
                        // recording and statistics views.
                        activity.photometer.startSampling();
                        activity.binding.startButton.setVisibility(View.GONE);
                        activity.binding.intervalOptionsLayout.setVisibility(View.GONE);
                        activity.binding.stopButton.setVisibility(View.VISIBLE);
                        activity.binding.timerOptionsLayout.setVisibility(View.GONE);
                        activity.binding.mainResultLayout.setVisibility(View.GONE);
                        activity.binding.intervalLayout.setVisibility(View.GONE);
                        activity.binding.statisticsLayout.setVisibility(View.VISIBLE);
                        activity.binding.recordingLayout.setVisibility(View.VISIBLE);

                        // Mode 1 is the timed run: the countdown views are shown and a timer is
                        // built for the picked duration.
                        if (activity.mode == 1) {
                            activity.binding.countdownLayout.setVisibility(View.VISIBLE);
                            activity.binding.countdownTitle.setVisibility(View.VISIBLE);
                            activity.binding.countdownText.setVisibility(View.VISIBLE);
                            activity.binding.countdownHoursText.setVisibility(View.VISIBLE);
                            activity.binding.countdownMinutesText.setVisibility(View.VISIBLE);
                            activity.binding.countdownSecondsText.setVisibility(View.VISIBLE);
                            activity.binding.countdownProgress.setVisibility(View.VISIBLE);

                            activity.hours = activity.binding.hoursPicker.getValue();
                            activity.minutes = activity.binding.minutesPicker.getValue();
                            // lastMillis is reused here to hold the seconds picker value,
                            // replacing the timestamp set above.
                            activity.lastMillis = activity.binding.secondsPicker.getValue();
                            // Example: 1 hour, 2 minutes and 3 seconds give 3000 + 120000 +
                            // 3600000 = 3723000 ms. The long constants keep the sum in long
                            // arithmetic.
                            activity.totalMillis = activity.lastMillis * 1000
                                    + activity.minutes * 60000L
                                    + activity.hours * 3600000L;
                            activity.elapsedMillis = 0L;

                            // A fresh timer replaces the one held in this field, which the export
                            // and reset branches later cancel.
                            activity.countDownTimer = new MainActivityTimer(activity, activity.totalMillis);
                            activity.countDownTimer.start();
                        }

                        // Mode 0 runs without a time limit, so every countdown view is hidden.
                        if (activity.mode == 0) {
                            activity.binding.countdownLayout.setVisibility(View.GONE);
                            activity.binding.countdownTitle.setVisibility(View.GONE);
                            activity.binding.countdownText.setVisibility(View.GONE);
                            activity.binding.countdownHoursText.setVisibility(View.GONE);
                            activity.binding.countdownMinutesText.setVisibility(View.GONE);
                            activity.binding.countdownSecondsText.setVisibility(View.GONE);
                            activity.binding.countdownProgress.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Same start sequence as the custom branch, but without validation and with
                    // the current intervalMs kept.
                    activity.photometer.startSampling();
                    activity.binding.startButton.setVisibility(View.GONE);
                    activity.binding.intervalOptionsLayout.setVisibility(View.GONE);
                    activity.binding.stopButton.setVisibility(View.VISIBLE);
                    activity.binding.timerOptionsLayout.setVisibility(View.GONE);
                    activity.binding.mainResultLayout.setVisibility(View.GONE);
                    activity.binding.intervalLayout.setVisibility(View.GONE);
                    activity.binding.statisticsLayout.setVisibility(View.VISIBLE);
                    activity.binding.recordingLayout.setVisibility(View.VISIBLE);

                    if (activity.mode == 1) {
                        activity.binding.countdownLayout.setVisibility(View.VISIBLE);
                        activity.binding.countdownTitle.setVisibility(View.VISIBLE);
                        activity.binding.countdownText.setVisibility(View.VISIBLE);
                        activity.binding.countdownHoursText.setVisibility(View.VISIBLE);
                        activity.binding.countdownMinutesText.setVisibility(View.VISIBLE);
                        activity.binding.countdownSecondsText.setVisibility(View.VISIBLE);
                        activity.binding.countdownProgress.setVisibility(View.VISIBLE);

                        activity.hours = activity.binding.hoursPicker.getValue();
                        activity.minutes = activity.binding.minutesPicker.getValue();
                        activity.lastMillis = activity.binding.secondsPicker.getValue();
                        activity.totalMillis = activity.lastMillis * 1000
                                + activity.minutes * 60000L
                                + activity.hours * 3600000L;
                        activity.elapsedMillis = 0L;

                        activity.countDownTimer = new MainActivityTimer(activity, activity.totalMillis);
                        activity.countDownTimer.start();
                    }

                    if (activity.mode == 0) {
                        activity.binding.countdownLayout.setVisibility(View.GONE);
                        activity.binding.countdownTitle.setVisibility(View.GONE);
                        activity.binding.countdownText.setVisibility(View.GONE);
                        activity.binding.countdownHoursText.setVisibility(View.GONE);
                        activity.binding.countdownMinutesText.setVisibility(View.GONE);
                        activity.binding.countdownSecondsText.setVisibility(View.GONE);
                        activity.binding.countdownProgress.setVisibility(View.GONE);
                    }
                }
                break;

            case 1:
                // Records the share tap with the analytics object before the text is built.
                Bundle bundle = new Bundle();
                bundle.putString("content_type", "BUTTON");
                bundle.putString("item_id", "SHARE_BUTTON");
                activity.analytics.logEvent("select_content", bundle);


                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);

                // The sensor may be null; each use in the text below checks for that.
                Sensor lightSensor = activity.photometer.lightSensor;
                // Builds one line of text: the current date, then lux to two decimals in US
                // format. Next come the description and the current, minimum, peak and average
                // values as shown on screen. It ends with the sensor's name and vendor (N/A
                // without a sensor) and its maximum range only when above 100, otherwise a dash.
                shareIntent.putExtra(Intent.EXTRA_TEXT, (new Date()) + " " + activity.getResources().getText(R.string.lux2_) + " " + String.format(Locale.US,"%.2f", activity.photometer.lux) + " " + activity.getResources().getText(R.string.kelvins) + " - " + activity.binding.descriptionText.getText() + activity.getResources().getText(R.string.nm_) + " " + activity.binding.currentValueText.getText() + " " + activity.getResources().getText(R.string.kelvins) + activity.getResources().getText(R.string.min_) + " " + activity.binding.minValueText.getText() + " " + activity.getResources().getText(R.string.kelvins) + activity.getResources().getText(R.string.peak_) + " " + activity.binding.maxValueText.getText() + " " + activity.getResources().getText(R.string.kelvins) + " " + activity.getResources().getText(R.string.kelvins) + activity.getResources().getText(R.string.avg_) + " " + activity.binding.averageValueText.getText() + " " + activity.getResources().getText(R.string.unit_lux_avg) + ", " + activity.getResources().getText(R.string.sensor_name) + " " + (lightSensor != null ? lightSensor.getName() : "N/A") + ", " + activity.getResources().getText(R.string.vendor_name) + " " + (lightSensor != null ? lightSensor.getVendor() : "N/A") + ", " + activity.getResources().getText(R.string.maxc_b) + " " + (lightSensor != null && lightSensor.getMaximumRange() > 100.0F ? Float.toString(lightSensor.getMaximumRange()) : "-"));
                shareIntent.setType("text/plain");
                // A chooser lets the user pick the receiving app for the plain text.
                activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getText(R.string.share_log)));


                break;

            case 2:
                // Same action as code 17: opens the menu.
                activity.openMenu();

                break;

            case 3:
                // An empty data set replaces the chart's content once the fields below are reset.
                LineData lineData = new LineData();

                // Clear previous data
                activity.lineChart.b = null;
                activity.lineChart.x0 = false;
                activity.lineChart.y0 = null;
                activity.lineChart.m0.b = null;
                // The chart is invalidated once after the reset and again after the empty data is
                // set.
                activity.lineChart.invalidate();

                // Add blank data
                activity.lineChart.setData(lineData);

                // Refresh the chart
                activity.lineChart.invalidate();

                break;

            case 4:


                // Opens the interval picker in place of the result and statistics views.
                activity.binding.mainResultLayout.setVisibility(View.GONE);
                activity.binding.intervalLayout.setVisibility(View.VISIBLE);
                activity.binding.statisticsLayout.setVisibility(View.GONE);

                // Highlights the preset matching the current interval: 1000, 2000, 5000, 10000,
                // 30000 and 60000 ms map to flags one to six. A custom value matches none, so
                // selectInterval is not called.
                if(activity.photometer.intervalMs == 1000){
                    activity.selectInterval(true, false, false, false, false, false);
                }
                if(activity.photometer.intervalMs == 2000){
                    activity.selectInterval(false, true, false, false, false, false);
                }
                if(activity.photometer.intervalMs == 5000){
                    activity.selectInterval(false, false, true, false, false, false);
                }
                if(activity.photometer.intervalMs == 10000){
                    activity.selectInterval(false, false, false, true, false, false);
                }
                if(activity.photometer.intervalMs == 30000){
                    activity.selectInterval(false, false, false, false, true, false);
                }
                if(activity.photometer.intervalMs == 60000){
                    activity.selectInterval(false, false, false, false, false, true);
                }
                break;

            case 5:
                // Sampling and the countdown stop before the export path runs.
                activity.stopMeasurement();
                activity.countDownTimer.cancel();

                if (!activity.isPremium()) {
                    // Both branches request the storage permissions with request code 1, which the
                    // permission result callback receives. Premium exports right away. Otherwise
                    // pendingAdAction 0 ties the export to the interstitial, and with no ad loaded
                    // the export runs at once.
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

                    activity.pendingAdAction = 0;
                    // Show the interstitial ad if it has loaded
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        activity.exportLog();
                    }
                } else {
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    activity.exportLog();
                }
                break;

            case 6:
                // Check if premium is TRUE
                if (activity.isPremium()) {
                    activity.saveAsset();
                }
                // Or proceed to check database
                else {
                    // For non-premium users, saving is capped by the row count of the assets
                    // table.
                    PhotometerDBHelper db = new PhotometerDBHelper(activity.context);
                    SQLiteDatabase database = db.getReadableDatabase();

                    // If there are 5 or more entries show dialog
                    if (DatabaseUtils.queryNumEntries(database, "assets") >= 5) {
                        // The limit 5 appears both in the count test and in this message, so
                        // changing it means editing both.
                        String message = activity.getResources().getString(R.string.db_msg1) + "\n" + activity.getResources().getString(R.string.db_msg2) + " " + 5;
                        t8.b_2 builder = new t8.b_2(activity, 0);
                        String title = activity.getResources().getString(R.string.db_msg3);
                        g.b_2 params = (g.b_2) builder.c;
                        params.e = title;
                        params.g = message;
                        // The dialog's only button is OK, wired to DialogClickListener with code
                        // 8.
                        builder.u(activity.getResources().getString(R.string.ok), new DialogClickListener(8));
                        builder.n();
                        // Otherwise save asset and show advertising
                    } else {
                        // pendingAdAction 1 ties saving to the interstitial. With no ad loaded,
                        // the name dialog opens at once.
                        activity.pendingAdAction = 1;
                        // Show the interstitial ad if it has loaded
                        if (activity.interstitialAd != null) {
                            activity.interstitialAd.show(activity);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            activity.saveAsset();
                        }
                    }
                }
                break;

            case 7:
                // Stopping restores the setup controls and hides the recording view.
                activity.binding.startButton.setVisibility(View.VISIBLE);
                activity.binding.intervalOptionsLayout.setVisibility(View.VISIBLE);
                activity.binding.stopButton.setVisibility(View.GONE);
                activity.binding.timerOptionsLayout.setVisibility(View.VISIBLE);

                // Cancels the photometer's sampling timer; this branch does not cancel the
                // countdown timer.
                activity.photometer.timer.cancel();
                activity.binding.recordingLayout.setVisibility(View.GONE);

                // elapsedMillis is set to 1 just before the results are refreshed.
                activity.elapsedMillis = 1L;
                activity.updateResults();
                break;

            case 8:
                // Reset values

                activity.photometer.minLux = 0;
                activity.photometer.maxLux = 0;
                // Together with the line above, zeroes min, max, count and sum and empties the
                // sorted values, so the next run starts with no samples.
                activity.photometer.sampleCount = 0;
                activity.photometer.luxSum = 0;
                activity.photometer.sortedLuxValues.clear();

                // Set layout visibilities to show main result
                activity.binding.mainResultLayout.setVisibility(View.VISIBLE);
                activity.binding.intervalLayout.setVisibility(View.GONE);
                activity.binding.statisticsLayout.setVisibility(View.GONE);
                // totalMillis is zeroed and the countdown cancelled before measurement stops, so
                // updateResults runs on the cleared state.
                activity.totalMillis = 0L;

                activity.countDownTimer.cancel();

                activity.stopMeasurement();
                activity.updateResults();

                break;

            case 9:
                // Flag one, which the interval picker matches to 1000 ms, needs no premium.
                // Actions 10 to 14 pick flags two to six only for premium users and otherwise show
                // the premium dialog.
                activity.selectInterval(true, false, false, false, false, false);
                break;

            case 10:
                if (activity.isPremium()) {
                    activity.selectInterval(false, true, false, false, false, false);
                }
                // Show dialog if premium is FALSE
                else {
                    activity.showPremiumDialog();
                }


                break;

            case 11:
                if (activity.isPremium()) {
                    activity.selectInterval(false, false, true, false, false, false);
                }
                // Show dialog if premium is FALSE
                else {
                    activity.showPremiumDialog();
                }
                break;
            case 12:
                if (activity.isPremium()) {
                    activity.selectInterval(false, false, false, true, false, false);
                }
                // Show dialog if premium is FALSE
                else {
                    activity.showPremiumDialog();
                }
                break;

            case 13:
                if (activity.isPremium()) {
                    activity.selectInterval(false, false, false, false, true, false);
                }
                // Show dialog if premium is FALSE
                else {
                    activity.showPremiumDialog();
                }
                break;

            case 14:
                if (activity.isPremium()) {
                    activity.selectInterval(false, false, false, false, false, true);
                }
                // Show dialog if premium is FALSE
                else {
                    activity.showPremiumDialog();
                }
                break;

            case 15:
                // Toggles the details panel; any visibility other than GONE, including INVISIBLE,
                // hides it.
                if (activity.binding.detailsLayout.getVisibility() == View.GONE) {
                    activity.binding.detailsLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.detailsLayout.setVisibility(View.GONE);
                }
                break;


            // On API level S and later, if any of the three permissions is missing, all three are
            // requested with code 1 and the branch leaves without starting Bluetooth. That is the
            // same request code the export branch uses, and a later tap starts Bluetooth once the
            // permissions are granted. Below S, Bluetooth starts directly.
            case 16:
                // Now check for permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // check if we have permissions
                    if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Request the Bluetooth and location permissions
                        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};
                        ActivityCompat.requestPermissions(activity, permissions, 1);
                        break;
                    }
                }

                activity.startBluetooth();

                break;

            case 17:
                activity.openMenu();
                break;

            case 18:
                // The preview button is disabled, and a MainActivityUpdateRunnable with code 2 is
                // posted to run 2 seconds later on this thread's looper.
                activity.binding.previewButton.setEnabled(false);

                (new Handler()).postDelayed(new MainActivityUpdateRunnable(activity, 2), 2000);

                // state 0 means the meter view is showing and state 1 the camera preview.
                // pendingState is set to 0 when entering preview and to 1 when leaving it.
                if (activity.state == 0) {
                    //We are currently in photometer, so change to preview
                    activity.pendingState = 0;

                    activity.state = 1;

                    activity.binding.previewButton.setIcon(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_baseline_flash_off_24, null));
                    activity.binding.previewButton.setText(R.string.flash);
                    activity.binding.cameraPreview.setVisibility(View.VISIBLE);
                    activity.binding.previewLayout.setVisibility(View.VISIBLE);
                    activity.binding.cameraPreview.setVisibility(View.VISIBLE);
                    activity.binding.previewLayout.setVisibility(View.VISIBLE);

                    activity.pendingState = 0;

                    activity.state = 1;

                    //Create cameraProviderFuture
                    r0.d_2 cameraProviderFuture =
                            androidx.camera.lifecycle.h.b(activity);

                    //Tell when camera can be set up
                    cameraProviderFuture.addListener(new MultiTask(1, activity, cameraProviderFuture), ContextCompat.getMainExecutor(activity));

                } else {
                    //We are currently in preview, so change back to photometer
                    activity.pendingState = 1;

                    // Leaving preview only swaps the icon and text back and hides the preview
                    // views; this branch makes no camera call.
                    activity.state = 0;

                    //Make icon back to light bulb

                    activity.binding.previewButton.setIcon(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.outline_lightbulb_black_24dp, null));
                    activity.binding.previewButton.setText(R.string.torch_h);
                    activity.binding.cameraPreview.setVisibility(View.GONE);
                    activity.binding.previewLayout.setVisibility(View.GONE);

                }

                break;


            // Any action code without its own case, negative ones included, shows the premium
            // dialog.
            default:
                activity.showPremiumDialog();
                break;

        }
    }
}
