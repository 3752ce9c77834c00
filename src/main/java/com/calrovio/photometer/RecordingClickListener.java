/*
 * Drives a RecordingComponent's recording panel, where the constructor's index selects one of
 * seven actions. Index 0 swaps the start card for the pause card, 1 handles interval chips, 2
 * starts recording, 3 stops it, 4 resets it, 5 exports and the default saves. All handlers share
 * the component's cards, chips, timer, sensorHelper and prefs. Export and save open a name dialog
 * filled in from the current time and pass the entered text to RecordingSaveListener.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import com.google.android.material.chip.Chip;

import java.util.Date;

public final class RecordingClickListener implements View.OnClickListener {
    public final int index;
    public final RecordingComponent component;

    public RecordingClickListener(RecordingComponent recordingComponent, int index) {
        this.index = index;
        this.component = recordingComponent;
    }

    @Override
    public final void onClick(View view) {
        RecordingComponent recordingComponent;
        switch (this.index) {
            case 0:
                recordingComponent = this.component;
                // 8 and 0 are View.GONE and View.VISIBLE, so only the pause card stays shown.
                recordingComponent.startCard.setVisibility(8);
                recordingComponent.pauseCard.setVisibility(0);
                recordingComponent.progressCard.setVisibility(8);
                Chip chip = recordingComponent.chip1;
                if (chip != null) {
                    recordingComponent.setIntervalFromChip(chip);
                    return;
                }
                return;
            case 1:
                recordingComponent = this.component;
                // A tap on chip1 applies its interval with no purchase check; any other chip needs
                // a purchase. Without one, openDonate runs and chip1 is checked again.
                if (view.getId() == R.id.chip1) {
                    recordingComponent.setIntervalFromChip((Chip) view);
                    return;
                } else if (recordingComponent.isPurchased()) {
                    recordingComponent.setIntervalFromChip((Chip) view);
                    return;
                } else {
                    recordingComponent.openDonate();
                    Chip chip2 = recordingComponent.chip1;
                    if (chip2 != null) {
                        chip2.setChecked(true);
                        return;
                    }
                    return;
                }
            case 2:
                recordingComponent = this.component;
                // The time is saved under lastMilis first, even when the interval check below then
                // rejects the input.
                recordingComponent.prefs.edit().putLong("lastMilis", System.currentTimeMillis()).apply();
                Activity activity = recordingComponent.activity;
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                if (recordingComponent.autoSwitch.isChecked()) {
                    String obj = recordingComponent.titleField.getText().toString();
                    // The input is in seconds: 0.5 becomes Math.round(500.0f), which is 500 ms.
                    // Empty text, a lone dot or anything below 0.001 shows interval_needed, and
                    // nothing starts.
                    if (obj.isEmpty() || obj.equals(".") || Float.parseFloat(obj) < 0.001d) {
                        Toast.makeText(recordingComponent.context, R.string.interval_needed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    recordingComponent.sensorHelper.setIntervalMillis(Math.round(Float.parseFloat(obj) * 1000.0f));
                    recordingComponent.startRecording();
                    return;
                }
                // With the auto switch off, recording starts with whatever interval sensorHelper
                // already holds.
                recordingComponent.startRecording();
                return;
            case 3:
                recordingComponent = this.component;
                // Stopping halts the helper and any running timer but keeps the pause card; the
                // buttons come back and the progress bar is hidden.
                recordingComponent.sensorHelper.stop();
                CountDownTimer countDownTimer = recordingComponent.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                recordingComponent.setButtonsVisible(true);
                recordingComponent.progressBar.setVisibility(8);
                recordingComponent.updateCountdownText();
                return;
            case 4:
                recordingComponent = this.component;
                // remainingMillis is zeroed before updateCountdownText runs, and any alarm is
                // silenced.
                recordingComponent.sensorHelper.reset();
                recordingComponent.startCard.setVisibility(0);
                recordingComponent.pauseCard.setVisibility(8);
                recordingComponent.progressCard.setVisibility(8);
                recordingComponent.remainingMillis = 0L;
                recordingComponent.stopAlarm();
                recordingComponent.updateCountdownText();
                return;
            case 5:
                recordingComponent = this.component;
                recordingComponent.stopAlarm();
                // Export needs a purchase, and the alarm is stopped before that check either way.
                if (!recordingComponent.isPurchased()) {
                    recordingComponent.openDonate();
                    return;
                }
                String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                Activity activity2 = recordingComponent.activity;
                // Storage permissions are requested with code 1 while the dialog is built, and the
                // dialog does not wait for the answer.
                ActivityCompat.requestPermissions(activity2, strArr, 1);
                Activity dialogContext = recordingComponent.context;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogContext);
                alertDialogBuilder.setTitle(R.string.bt_title);
                EditText editText = new EditText(dialogContext);
                editText.setInputType(1);
                // 1 is InputType.TYPE_CLASS_TEXT. The default name turns spaces, commas and colons
                // into dashes, and a comma followed by a space first becomes two dashes, which the
                // second pass reduces to one.
                editText.setText(new Date().toLocaleString().replaceAll("[ ,:]", "-").replaceAll("--", "-"));
                ((g.b_2) alertDialogBuilder.c).o = editText;
                // This export dialog passes 0 to RecordingSaveListener and 14 to
                // DialogClickListener. The save branch below passes 1 and 13.
                alertDialogBuilder.setPositiveButton(R.string.create, new RecordingSaveListener(recordingComponent, editText, 0));
                alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogClickListener(14));
                alertDialogBuilder.show();
                return;
            default:
                recordingComponent = this.component;
                Context context = recordingComponent.context;
                SQLiteDatabase readableDatabase = new PhotometerDBHelper(context).getReadableDatabase();
                // The assets row count gates saving, and the database is closed right after
                // counting. Without a purchase, 4 rows still open the dialog, while 5 show the
                // low-memory alert.
                long queryNumEntries = DatabaseUtils.queryNumEntries(readableDatabase, "assets");
                readableDatabase.close();
                if (recordingComponent.isPurchased() || queryNumEntries < 5) {
                    AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
                    alertDialogBuilder2.setTitle(R.string.bt_title);
                    EditText editText2 = new EditText(context);
                    editText2.setInputType(1);
                    editText2.setText(new Date().toLocaleString().replaceAll("[ ,:]", "-").replaceAll("--", "-"));
                    ((g.b_2) alertDialogBuilder2.c).o = editText2;
                    alertDialogBuilder2.setPositiveButton(R.string.create, new RecordingSaveListener(recordingComponent, editText2, 1));
                    alertDialogBuilder2.setNegativeButton(R.string.cancel, new DialogClickListener(13));
                    alertDialogBuilder2.show();
                    return;
                }
                t8.b_2 alertDialogBuilder3 = new t8.b_2(context, 0);
                alertDialogBuilder3.v(R.string.low_mem);
                ((g.b_2) alertDialogBuilder3.c).g = context.getString(R.string.low_mem_alert) + "\n" + context.getString(R.string.capacity) + " 5";
                alertDialogBuilder3.t(R.string.btn_ok, null);
                alertDialogBuilder3.n();
                return;
        }
    }
}
