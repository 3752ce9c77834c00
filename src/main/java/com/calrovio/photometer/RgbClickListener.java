/*
 * Handles clicks on the RGB tool screen, with mode choosing the action for each button. Mode 0
 * starts a measurement run on the tool's RgbSolar, optionally with a custom interval and a
 * countdown. Any mode outside 0 to 12 stops the run, and mode 1 returns to the main panel. Modes 2
 * to 7 and 11 pick or show one of six preset intervals, 8 switches camera and 9 toggles the timer
 * panel. Modes 10 and 12 open a naming dialog whose Save button hands off to RgbExportListener for
 * PDF or CSV export. All state lives in RgbTool fields, which this listener reads and writes
 * directly.
 */
package com.calrovio.photometer;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import g0.r_2;

import java.util.Date;

public final class RgbClickListener implements View.OnClickListener {
    /**
     * Selects the button action. Values 0 to 12 have their own branches, and any other value runs
     * the stop branch.
     */
    public final int mode;
    public final RgbTool tool;

    public RgbClickListener(RgbTool rgbTool, int i) {
        this.mode = i;
        this.tool = rgbTool;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RgbTool rgbTool = this.tool;
        switch (mode) {
            case 0:
                // activeScale first holds the start time in epoch milliseconds, which is persisted
                // as lastMilis. When a countdown starts below, the same field is overwritten with
                // the seconds picker value.
                rgbTool.activeScale = new Date(System.currentTimeMillis()).getTime();
                rgbTool.prefs.edit().putLong("lastMilis", rgbTool.activeScale).apply();
                // Hides the soft keyboard that the custom interval field may have left open. With
                // no focused view there is no window token to pass, so the call is skipped.
                View viewCurrentFocus = rgbTool.getCurrentFocus();
                if (viewCurrentFocus != null) {
                    ((InputMethodManager) rgbTool.getSystemService("input_method")).hideSoftInputFromWindow(viewCurrentFocus.getWindowToken(), 0);
                }
                if (rgbTool.binding.customIntervalSwitch.isChecked()) {
                    String strValueOf = rgbTool.binding.customIntervalInput.getText().toString();
                    // Rejects an empty entry, a lone decimal point and anything below one
                    // millisecond. The string checks run first, so parseFloat is never given "" or
                    // ".", which would throw NumberFormatException.
                    if (!strValueOf.matches("") && !strValueOf.matches("^\\.$") && Float.parseFloat(strValueOf) >= 0.001) {
                        float seconds = Float.parseFloat(strValueOf);
                        // Seconds become whole milliseconds by rounding: 2.5 gives 2500, and
                        // 0.0014 gives 1.
                        int intervalMillis = Math.round(seconds * 1000.0f);
                        rgbTool.solar.intervalMillis = intervalMillis;
                        // All six preset flags are passed as false here, unlike modes 2 to 7,
                        // which each set exactly one.
                        rgbTool.selectInterval(false, false, false, false, false, false);
                        rgbTool.solar.startMeasurement();
                        // 8 is View.GONE. The start controls and setup panels are hidden, and the
                        // stop button, running panel and progress indicator are shown.
                        rgbTool.binding.startButton.setVisibility(8);
                        rgbTool.binding.stopButton.setVisibility(View.VISIBLE);
                        rgbTool.binding.startHint.setVisibility(8);
                        rgbTool.binding.mainPanel.setVisibility(8);
                        rgbTool.binding.intervalPanel.setVisibility(8);
                        rgbTool.binding.runningPanel.setVisibility(View.VISIBLE);
                        rgbTool.binding.progressIndicator.setVisibility(View.VISIBLE);

                        // sampleCount 1 turns the countdown on and 0 hides its views. Any other
                        // value leaves those views unchanged and starts no countdown.
                        if (rgbTool.sampleCount == 1) {
                            rgbTool.binding.countdownTitle.setVisibility(View.VISIBLE);
                            rgbTool.binding.countdownText.setVisibility(View.VISIBLE);
                            rgbTool.binding.countdownProgress.setVisibility(View.VISIBLE);
                            rgbTool.binding.countdownHours.setVisibility(View.VISIBLE);
                            rgbTool.binding.countdownMinutes.setVisibility(View.VISIBLE);
                            rgbTool.binding.countdownSeconds.setVisibility(View.VISIBLE);
                            rgbTool.binding.countdownDivider.setVisibility(View.VISIBLE);
                            rgbTool.startTime = rgbTool.binding.hoursPicker.getValue();
                            rgbTool.pendingScale = rgbTool.binding.minutesPicker.getValue();
                            rgbTool.activeScale = rgbTool.binding.secondsPicker.getValue();
                            // The long literals make the sum use long arithmetic. For 1 h, 2 min
                            // and 3 s the total is 3600000 + 120000 + 3000 = 3723000 ms.
                            rgbTool.remainingMillis = (rgbTool.startTime * 60L * 60L * 1000L) + (rgbTool.pendingScale * 60L * 1000L) + (rgbTool.activeScale * 1000L);
                            // stopRequested is cleared before the countdown starts. The stop
                            // branch sets it to 1.
                            rgbTool.stopRequested = 0;
                            new RgbCountdown(rgbTool, rgbTool.remainingMillis).start();
                        }

                        if (rgbTool.sampleCount == 0) {
                            rgbTool.binding.countdownTitle.setVisibility(8);
                            rgbTool.binding.countdownText.setVisibility(8);
                            rgbTool.binding.countdownProgress.setVisibility(8);
                            rgbTool.binding.countdownHours.setVisibility(8);
                            rgbTool.binding.countdownMinutes.setVisibility(8);
                            rgbTool.binding.countdownSeconds.setVisibility(8);
                            rgbTool.binding.countdownDivider.setVisibility(8);
                        }
                    } else {
                        // Invalid input only shows a toast. Nothing is started and the panels stay
                        // as they were.
                        Toast.makeText(rgbTool.activity, "Tou need to enter correct value", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With the custom switch off, the run uses the intervalMillis that solar
                    // already holds, such as a preset chosen through modes 2 to 7. The view
                    // changes and countdown setup repeat those of the custom branch.
                    rgbTool.solar.startMeasurement();
                    rgbTool.binding.startButton.setVisibility(8);
                    rgbTool.binding.stopButton.setVisibility(View.VISIBLE);
                    rgbTool.binding.startHint.setVisibility(8);
                    rgbTool.binding.mainPanel.setVisibility(8);
                    rgbTool.binding.intervalPanel.setVisibility(8);
                    rgbTool.binding.runningPanel.setVisibility(View.VISIBLE);
                    rgbTool.binding.progressIndicator.setVisibility(View.VISIBLE);
                    if (rgbTool.sampleCount == 1) {
                        rgbTool.binding.countdownTitle.setVisibility(View.VISIBLE);
                        rgbTool.binding.countdownText.setVisibility(View.VISIBLE);
                        rgbTool.binding.countdownProgress.setVisibility(View.VISIBLE);
                        rgbTool.binding.countdownHours.setVisibility(View.VISIBLE);
                        rgbTool.binding.countdownMinutes.setVisibility(View.VISIBLE);
                        rgbTool.binding.countdownSeconds.setVisibility(View.VISIBLE);
                        rgbTool.binding.countdownDivider.setVisibility(View.VISIBLE);
                        rgbTool.startTime = rgbTool.binding.hoursPicker.getValue();
                        rgbTool.pendingScale = rgbTool.binding.minutesPicker.getValue();
                        rgbTool.activeScale = rgbTool.binding.secondsPicker.getValue();
                        rgbTool.remainingMillis = (rgbTool.startTime * 60L * 60L * 1000L) + (rgbTool.pendingScale * 60L * 1000L) + (rgbTool.activeScale * 1000L);
                        rgbTool.stopRequested = 0;
                        new RgbCountdown(rgbTool, rgbTool.remainingMillis).start();
                    }

                    if (rgbTool.sampleCount == 0) {
                        rgbTool.binding.countdownTitle.setVisibility(8);
                        rgbTool.binding.countdownText.setVisibility(8);
                        rgbTool.binding.countdownProgress.setVisibility(8);
                        rgbTool.binding.countdownHours.setVisibility(8);
                        rgbTool.binding.countdownMinutes.setVisibility(8);
                        rgbTool.binding.countdownSeconds.setVisibility(8);
                        rgbTool.binding.countdownDivider.setVisibility(8);
                    }
                }
                return;

            case 1:
                // Returns to the main panel and clears remainingMillis. It then cancels the
                // vibrator and releases the media player before updateTimerDisplay redraws with
                // zero time left.
                rgbTool.binding.mainPanel.setVisibility(View.VISIBLE);
                rgbTool.binding.intervalPanel.setVisibility(8);
                rgbTool.binding.runningPanel.setVisibility(8);
                rgbTool.remainingMillis = 0L;
                rgbTool.vibrator.cancel();
                rgbTool.releaseMediaPlayer();
                rgbTool.updateTimerDisplay();
                break;
            case 2:
                // Modes 2 to 7 each set one of the six flags, in the order that mode 11 maps to 1,
                // 2, 5, 10, 30 and 60 seconds.
                rgbTool.selectInterval(true, false, false, false, false, false);
                break;
            case 3:
                rgbTool.selectInterval(false, true, false, false, false, false);
                return;
            case 4:
                rgbTool.selectInterval(false, false, true, false, false, false);
                return;

            case 5:
                rgbTool.selectInterval(false, false, false, true, false, false);
                return;
            case 6:
                rgbTool.selectInterval(false, false, false, false, true, false);
                return;
            case 7:
                rgbTool.selectInterval(false, false, false, false, false, true);
                break;
            case 8:
                // Switch camera
                r_2 cameraSelector = rgbTool.cameraSelector;
                // Flips between the two constants r_2.b and r_2.c. Any other value is kept, and
                // initCamera runs in every case.
                r_2 cameraSelector2 = r_2.b;
                if (cameraSelector == cameraSelector2) {
                    rgbTool.cameraSelector = r_2.c;
                } else if (cameraSelector == r_2.c) {
                    rgbTool.cameraSelector = cameraSelector2;
                }
                rgbTool.initCamera();
                break;

            case 9:
                // Toggle the timer
                rgbTool.binding.timerButton.setEnabled(false);
                // The button is disabled before a DeferredActionRunnable with mode 2 is posted to
                // run 500 ms later, so taps in the meantime do nothing.
                new Handler().postDelayed(new DeferredActionRunnable(rgbTool, 2), 500L);
                // timerEnabled 0 means the timer is off, and this branch turns it on.
                // exitRequested always takes the opposite value, and initCamera runs only on this
                // path.
                if (rgbTool.timerEnabled == 0) {
                    rgbTool.exitRequested = 0;
                    rgbTool.timerEnabled = 1;
                    rgbTool.binding.mainPanel.setVisibility(View.VISIBLE);
                    rgbTool.binding.timerPanel.setVisibility(View.VISIBLE);
                    rgbTool.binding.timerButton.setIcon(ContextCompat.getDrawable(rgbTool.activity, R.drawable.ic_outline_timer_off_24));
                    rgbTool.binding.exportPanel.setVisibility(8);
                    rgbTool.initCamera();
                } else {
                    rgbTool.exitRequested = 1;
                    rgbTool.timerEnabled = 0;
                    rgbTool.binding.mainPanel.setVisibility(8);
                    rgbTool.binding.timerPanel.setVisibility(8);
                    rgbTool.binding.timerButton.setIcon(ContextCompat.getDrawable(rgbTool.activity, R.drawable.ic_outline_timer_24));
                    // 0 is View.VISIBLE.
                    rgbTool.binding.exportPanel.setVisibility(0);
                }
                break;

            case 10:
                // Export the current photo and values as a PDF
                if (rgbTool.photoFile.length() != 0) {
                    // Before the dialog opens, the timer is switched off as in mode 9's off
                    // branch, except that mainPanel keeps its visibility.
                    rgbTool.exitRequested = 1;
                    rgbTool.timerEnabled = 0;
                    rgbTool.binding.timerPanel.setVisibility(8);
                    rgbTool.binding.timerButton.setIcon(ContextCompat.getDrawable(rgbTool.activity, R.drawable.ic_outline_timer_24));
                    rgbTool.binding.exportPanel.setVisibility(0);

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(rgbTool);
                    ((g.b_2) dialogBuilder.c).e = rgbTool.getResources().getString(R.string.saveWork);

                    // The default file name is the local date and time with spaces, commas and
                    // colons turned into hyphens. The last pass collapses pairs, so a comma
                    // followed by a space becomes a single hyphen.
                    String string = new Date().toLocaleString().replaceAll(" ", "-").replaceAll(",", "-").replaceAll(":", "-").replaceAll("--", "-");
                    EditText editText = new EditText(rgbTool);
                    // 1 is InputType.TYPE_CLASS_TEXT.
                    editText.setInputType(1);
                    editText.setText(string);
                    ((g.b_2) dialogBuilder.c).o = editText;

                    // Mode 1 selects RgbExportListener's PDF branch, which reads this same
                    // EditText when Save is pressed.
                    dialogBuilder.setPositiveButton(rgbTool.getResources().getString(R.string.save), new RgbExportListener(rgbTool, editText, 1));
                    dialogBuilder.setNegativeButton(rgbTool.getResources().getString(R.string.cancel), new ResetTextClickListener(rgbTool, 1));
                    dialogBuilder.show();
                } else {
                    String string3 = rgbTool.getResources().getString(R.string.chooseLux);
                    Toast.makeText(rgbTool, string3, Toast.LENGTH_LONG).show();
                }
                break;

            case 11:
                rgbTool.binding.mainPanel.setVisibility(8);
                rgbTool.binding.intervalPanel.setVisibility(View.VISIBLE);
                rgbTool.binding.runningPanel.setVisibility(8);
                if (rgbTool.solar.intervalMillis == 1000) {
                    rgbTool.selectInterval(true, false, false, false, false, false);
                }
                if (rgbTool.solar.intervalMillis == 2000) {
                    rgbTool.selectInterval(false, true, false, false, false, false);
                }
                if (rgbTool.solar.intervalMillis == 5000) {
                    rgbTool.selectInterval(false, false, true, false, false, false);
                }
                if (rgbTool.solar.intervalMillis == 10000) {
                    rgbTool.selectInterval(false, false, false, true, false, false);
                }
                if (rgbTool.solar.intervalMillis == 30000) {
                    rgbTool.selectInterval(false, false, false, false, true, false);
                }
                if (rgbTool.solar.intervalMillis == 60000) {
                    rgbTool.selectInterval(false, false, false, false, false, true);
                }
                break;
            case 12:
                // Export the measurements as CSV
                rgbTool.releaseMediaPlayer();
                rgbTool.vibrator.cancel();
                // requestPermissions returns immediately, so the dialog below is shown whether or
                // not access has been granted yet. Request code 1 tags the answer when it arrives.
                rgbTool.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(rgbTool);
                ((g.b_2) dialogBuilder2.c).e = rgbTool.getResources().getString(R.string.saveWork);

                String string2 = new Date().toLocaleString();
                String str = string2.replaceAll(" ", "-").replaceAll(",", "-").replaceAll(":", "-").replaceAll("--", "-");

                EditText editText2 = new EditText(rgbTool);
                editText2.setInputType(1);
                editText2.setText(str);
                ((g.b_2) dialogBuilder2.c).o = editText2;

                // Mode 0 selects RgbExportListener's CSV branch. Cancel is handled by a
                // DialogClickListener built with mode 15.
                dialogBuilder2.setPositiveButton(rgbTool.getResources().getString(R.string.save), new RgbExportListener(rgbTool, editText2, 0));

                String string4 = rgbTool.getResources().getString(R.string.cancel);
                DialogClickListener dialogClickListener = new DialogClickListener(15);
                dialogBuilder2.setNegativeButton(string4, dialogClickListener);
                dialogBuilder2.show();
                break;
            default:
                // Any mode above 12 or below 0 runs this stop action. It restores the start
                // controls, cancels solar.timer and sets stopRequested to 1, the flag that mode 0
                // clears before a countdown.
                rgbTool.binding.startButton.setVisibility(View.VISIBLE);
                rgbTool.binding.stopButton.setVisibility(8);
                rgbTool.binding.startHint.setVisibility(View.VISIBLE);
                rgbTool.solar.timer.cancel();
                rgbTool.binding.progressIndicator.setVisibility(8);
                rgbTool.stopRequested = 1;
                rgbTool.updateTimerDisplay();
                break;
        }
    }

}
