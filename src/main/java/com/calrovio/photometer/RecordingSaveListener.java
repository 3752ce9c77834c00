/*
 * Dialog button listener for RecordingComponent that uses the text typed into the EditText as a
 * name. Mode 0 passes the name plus ".csv" to sensorHelper.exportCsv. Any other mode writes one
 * row to the "assets" table through PhotometerDBHelper.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Date;

public final class RecordingSaveListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RecordingComponent component;
    public final EditText text;

    public RecordingSaveListener(RecordingComponent recordingComponent, EditText editText, int i) {
        this.mode = i;
        this.component = recordingComponent;
        this.text = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        EditText editText = this.text;
        RecordingComponent recordingComponent = this.component;
        switch (i2) {
            case 0:
                // Export the recording to a CSV file named after the input
                recordingComponent.sensorHelper.exportCsv(editText.getText().toString() + ".csv");
                return;
            default:
                // Store the recording summary in the database
                Activity activity = recordingComponent.context;
                String obj = editText.getText().toString();
                // Only the database path refuses an empty name: it shows toast_db_empty and writes
                // nothing.
                if (obj.isEmpty()) {
                    Toast.makeText(activity, R.string.toast_db_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A helper is opened per click and closed right after the insert, so no database
                // handle outlives the click.
                PhotometerDBHelper photometerDBHelper = new PhotometerDBHelper(activity);
                SQLiteDatabase writableDatabase = photometerDBHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("name", obj);
                // Each column stores the text the component's views show at this moment, not the
                // underlying numbers, so the row keeps whatever formatting those views use.
                contentValues.put("maxvalue", recordingComponent.meanView.getText().toString());
                contentValues.put("minvalue", recordingComponent.maxView.getText().toString());
                contentValues.put("averagevalue", recordingComponent.minView.getText().toString());
                // The date is the click time as a string in the device's locale format.
                contentValues.put("date", new Date().toLocaleString());
                contentValues.put("samplenumber", recordingComponent.countView.getText().toString());
                contentValues.put("median", recordingComponent.medianView.getText().toString());
                contentValues.put("location", recordingComponent.pendingText);
                // location_enabled is derived from pendingText: "no" when it is empty, "yes"
                // otherwise.
                contentValues.put("location_enabled", recordingComponent.pendingText.isEmpty() ? "no" : "yes");
                writableDatabase.insert("assets", null, contentValues);
                photometerDBHelper.close();
                return;
        }
    }
}
