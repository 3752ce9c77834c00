/*
 * Handles the positive button of two dialogs on the main screen and reads the name typed into
 * nameInput. Mode 0 writes every recorded Photometer row to a CSV file, named after the input, in
 * the public Downloads folder under "Photometer PRO". Location columns are added when the
 * switchst1 preference is 1. Any other mode stores the on-screen max, min, average, median and
 * sample count, plus the local time and location text, as one row in the assets table through
 * PhotometerDBHelper. Both modes refuse an empty name.
 */
package com.calrovio.photometer;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class PhotometerExportListener implements DialogInterface.OnClickListener {
    /**
     * 0 means CSV export. Any other value means saving a summary row to the database.
     */
    public final int mode;
    public final EditText nameInput;
    public final MainActivity host;

    public PhotometerExportListener(MainActivity mainActivity, EditText editText, int i) {
        this.mode = i;
        this.host = mainActivity;
        this.nameInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        EditText editText = this.nameInput;
        MainActivity mainActivity = this.host;
        switch (mode) {
            case 0:
                // The extension is appended first, so an empty input yields exactly ".csv", which
                // the check below uses to detect a missing name. A name such as run1 becomes
                // run1.csv.
                String dir = editText.getText().toString() + ".csv";
                Photometer photometer = mainActivity.photometer;
                ArrayList<Photometer.ROW> arrayList = photometer.rows;
                // Success and error feedback for the export goes through the Photometer's own
                // activity reference, not through host.
                MainActivity activity = photometer.activity;
                if (dir.equals(".csv")) {
                    activity.showExportError();
                    break;
                } else {
                    StringBuilder sb = new StringBuilder();
                    // A value of 1 selects the 14-column layout with address and coordinates. Any
                    // other value selects the 7-column layout, including the default 0 used when
                    // the key is missing.
                    if (photometer.prefs.getInt("switchst1", 0) == 1) {
                        sb.append("Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Seconds, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n");
                        // Fields are joined with bare commas and no quoting, one line per row in
                        // list order. An empty list yields a header-only file.
                        for (Photometer.ROW row : arrayList) {
                            sb.append(row.timestamp);
                            sb.append(",");
                            sb.append(row.lux);
                            sb.append(",");
                            sb.append(row.footCandle);
                            sb.append(",");
                            sb.append(row.solarIntensity);
                            sb.append(",");
                            sb.append(row.magneticPosition);
                            sb.append(",");
                            sb.append(row.phoneTilt);
                            sb.append(",");
                            sb.append(row.seconds);
                            sb.append(",");
                            sb.append(row.address);
                            sb.append(",");
                            sb.append(row.city);
                            sb.append(",");
                            sb.append(row.postalCode);
                            sb.append(",");
                            sb.append(row.state);
                            sb.append(",");
                            sb.append(row.country);
                            sb.append(",");
                            sb.append(row.latitude);
                            sb.append(",");
                            sb.append(row.longitude);
                            sb.append("\n");
                        }
                    } else {
                        sb.append("Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Seconds\n");
                        for (Photometer.ROW row2 : arrayList) {
                            sb.append(row2.timestamp);
                            sb.append(",");
                            sb.append(row2.lux);
                            sb.append(",");
                            sb.append(row2.footCandle);
                            sb.append(",");
                            sb.append(row2.solarIntensity);
                            sb.append(",");
                            sb.append(row2.magneticPosition);
                            sb.append(",");
                            sb.append(row2.phoneTilt);
                            sb.append(",");
                            sb.append(row2.seconds);
                            sb.append("\n");
                        }
                    }
                    // mkdirs creates the folder, with any missing parents, on the first export.
                    String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
                    File file = new File(str);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(str + "/" + dir);
                    // An existing file with the same name is deleted first, so a repeated export
                    // replaces it.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    try {
                        // A failure here is only logged. FileWriter below creates the file itself
                        // when needed, so the write decides the outcome.
                        file2.createNewFile();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    try {
                        // try-with-resources closes the writer even when append fails.
                        // showExportSaved is reached only if the write and the close both
                        // succeeded.
                        try (Writer fileWriter = new FileWriter(file2)) {
                            fileWriter.append(sb);
                            fileWriter.flush();
                        }
                        activity.showExportSaved();
                    } catch (IOException e3) {
                        activity.showExportError();
                        e3.printStackTrace();
                    }
                }
                break;
            default:
                String strValueOf = editText.getText().toString();
                // savedName is updated before the emptiness check, so an empty entry also
                // overwrites the previously stored name.
                mainActivity.savedName = strValueOf;
                if (strValueOf.isEmpty()) {
                    Toast.makeText(mainActivity.context, R.string.loSavedName, Toast.LENGTH_SHORT).show();
                    // Closes the dialog without touching the database.
                    dialogInterface.cancel();
                } else {
                    // A new helper is created for each save. Closing it after the insert also
                    // closes the writable database opened from it.
                    final SQLiteOpenHelper sQLiteOpenHelper = new PhotometerDBHelper(mainActivity.context);
                    SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // Every summary value is the string currently shown in its bound text view, so
                    // it carries the screen's formatting rather than a raw number.
                    contentValues.put("name", mainActivity.savedName);
                    contentValues.put("maxvalue", mainActivity.binding.maxValueText.getText().toString());
                    contentValues.put("minvalue", mainActivity.binding.minValueText.getText().toString());
                    contentValues.put("averagevalue", mainActivity.binding.averageValueText.getText().toString());
                    contentValues.put("date", new Date().toLocaleString());
                    contentValues.put("samplenumber", mainActivity.binding.sampleCountText.getText().toString());
                    contentValues.put("median", mainActivity.binding.medianText.getText().toString());
                    contentValues.put("location", mainActivity.locationText);
                    // location_enabled is "no" only when locationText is exactly the empty string.
                    // A null value or any other text gives "yes".
                    if (!Objects.equals(mainActivity.locationText, "")) {
                        contentValues.put("location_enabled", "yes");
                    } else {
                        contentValues.put("location_enabled", "no");
                    }
                    writableDatabase.insert("assets", null, contentValues);
                    sQLiteOpenHelper.close();
                    break;
                }
        }
    }
}
