/*
 * Drives the solar intensity screen: it reads the light sensor, shows lux or foot-candles plus
 * W/m², and records timed samples for CSV export. onSensorChanged applies the calibration
 * preferences and writes the volatile lux, which a TimerTask scheduled by stopRecording copies
 * into ROW objects and running statistics on the Timer thread. CompassCallback computes azimuth
 * and tilt and writes them straight into the tool's binding, from which each sample copies the
 * texts. setLabel snapshots rows under their lock and writes a CSV file; reset clears statistics
 * and lists under the same locks the timer task uses.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import com.calrovio.photometer.databinding.ActivitySolarIntensityToolBinding;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PhotometerSolar implements SensorEventListener, ISensorHelper
{
    /**
     * Volatile because the sensor callback and the Timer thread each write some of these fields
     * and read others.
     */
    public volatile float lux = 0;

    public volatile long sampleCount = 0;
    public volatile float maxLux     = 0;
    /**
     * Starts high so the first sample replaces it; reset uses 99999999.
     */
    public volatile float minLux     = 100000000;
    public volatile float luxSum     = 0;
    /**
     * Timer period in milliseconds, set through setMode and read only when stopRecording schedules
     * the task.
     */
    public int intervalMs  = 1000;
    public final SharedPreferences prefs;
    public final SolarIntensityTool tool;

    // Compass/tilt matrices
    public final float[] accelerometerValues  = new float[3];
    public final float[] magnetometerValues   = new float[3];
    public final float[] rotationMatrix       = new float[9];
    public final float[] orientationValues    = new float[3];

    /**
     * Guarded by synchronized(rows) in the timer task, setLabel and reset.
     */
    public final ArrayList<ROW> rows          = new ArrayList<>();

    /**
     * Rounded samples in insertion order, guarded by the list's own monitor.
     */
    public final ArrayList<Float> sortedLuxValues  = new ArrayList<>();

    public Timer timer;
    public final SensorManager sensorManager;
    public final Sensor lightSensor;
    /**
     * Created with the instance so registerCompass and the tool's unregister call use the same
     * object.
     */
    public final CompassCallback compassCallback = new CompassCallback(this);

    /**
     * One sample as CSV-ready strings; when location saving is off the location fields stay null
     * and street holds a placeholder.
     */
    public static class ROW
    {
        public String timestamp;
        public String lux;
        public String footCandle;
        public String solarIntensity;
        public String magneticPosition;
        public String phoneTilt;
        public String seconds;
        public String street;
        public String city;
        public String state;
        public String country;
        public String postalCode;
        public String latitude;
        public String longitude;
    }

    @Override
    public long getElapsedTime() {
        return sampleCount;
    }

    @Override
    public float getPeakValue() {
        return minLux;
    }


    @Override
    public float getMaxValue() {
        return luxSum;
    }

    @Override
    public float getMinValue() {
        return maxLux;
    }

    @Override
    public ArrayList getReadings() {
        return sortedLuxValues;
    }

    @Override
    public void startRecording() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void setMode(int mode) {
        // The value becomes the period of the next scheduled timer; a running timer keeps its
        // period.
        this.intervalMs = mode;
    }

    @Override
    public void stopRecording() {
        // Clears earlier statistics and rows, then a new Timer runs the task immediately and every
        // intervalMs afterwards.
        reset();
        timer = new Timer();
        timer.schedule(new TimerTask()
                       {
                           @Override
                           public void run() {
                               sampleCount++;
                               // Update max/min and the running sum from one copy of lux
                               float _lux = lux;
                               if (_lux > maxLux) maxLux = _lux;
                               if (_lux < minLux) minLux = _lux;
                               luxSum += _lux;

                               // Add value to list under lock
                               synchronized(sortedLuxValues) {
                                   // Rounded to two decimals, e.g. 123.456 becomes 123.46.
                                   sortedLuxValues.add(Math.round(_lux * 100.0f) / 100.0f);

                               }
                               ROW row = new ROW();
                               int switchst_tmp = prefs.getInt("switchst1", 0);

                               if (switchst_tmp == 1) {
                                   // Commas in the street are replaced so it stays one CSV field;
                                   // the other location strings are copied as stored.
                                   row.street = prefs.getString("adres1", "").replace(",", " ");;
                                   row.latitude = prefs.getString("latitude1", "");;
                                   row.longitude = prefs.getString("longtitude1", "");
                                   row.city = prefs.getString("city1", "");;
                                   row.state = prefs.getString("state1", "");;
                                   row.country = prefs.getString("country1", "");;
                                   row.postalCode = prefs.getString("postalCode", "");;
                               } else
                             row.street = "-------";;
                               // Fixed yyyy-MM-dd HH:mm:ss format, which contains no comma.
                               row.timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                               row.lux = Float.toString(lux);
                               row.footCandle = Float.toString(lux/10.764f);
                               row.solarIntensity = Float.toString(lux *0.0079f);
                               // Orientation is whatever the compass callback last displayed; with
                               // no binding both fields stay null.
                               if (tool.binding != null) {
                                   row.magneticPosition = tool.binding.azimuthText.getText().toString();
                                   row.phoneTilt = tool.binding.tiltText.getText().toString();
                               }
                               long lastMilis = prefs.getLong("lastMilis", 0);
                               // Seconds since the stored lastMilis time, e.g. 2500 ms gives 2.5.
                               row.seconds = Float.toString((System.currentTimeMillis() - lastMilis) / 1000.0f);
                               synchronized (rows) {
                                   rows.add(row);
                               }
                           }
                       }
                ,
                0,
                intervalMs);

    }

    @Override
    public void setLabel(String filename) {
        // A bare ".csv" name shows the tool's export error and nothing is written.
        if (filename.equals(".csv")) {
            tool.showExportError();
            return;
        } else {
        StringBuilder results = new StringBuilder();

        int switchst_tmp = prefs.getInt("switchst1", 0);
        ArrayList<ROW> snapshot;
        // Copying under the lock lets the timer keep adding rows while the text is built.
        synchronized (rows) {
            snapshot = new ArrayList<>(rows);
        }
        // The column set depends on switchst1 at export time, not on the setting when each row was
        // recorded.
        if (switchst_tmp == 1) {
                // The header lists PostalCode before State, matching the order of the fields
                // below.
                results.append("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds,Street,City,PostalCode,State,Country,Latitude,Longtitude\n");
                for (ROW r : snapshot) {
                    results.append(r.timestamp).append(","); // Time
                    results.append(r.lux).append(","); // Lux
                    results.append(r.footCandle).append(","); // fc
                    results.append(r.solarIntensity).append(","); //Wm2
                    results.append(r.magneticPosition).append(","); // Azimuth
                    results.append(r.phoneTilt).append(","); // tilt
                    results.append(r.seconds).append(","); // elaplsed time
                    results.append(r.street).append(","); // Street/Empty
                    results.append(r.city).append(","); // City
                    results.append(r.postalCode).append(","); // PostalCode
                    results.append(r.state).append(","); // State
                    results.append(r.country).append(","); // Country
                    results.append(r.latitude).append(","); // Latitude
                    results.append(r.longitude); // Longitude
                    results.append("\n");
                }
        } else  {
            results.append("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds\n");
            for (ROW r : snapshot) {
                results.append(r.timestamp).append(","); // Time
                results.append(r.lux).append(","); // Lux
                results.append(r.footCandle).append(","); // fc
                results.append(r.solarIntensity).append(","); //Wm2
                results.append(r.magneticPosition).append(","); // Azimuth
                results.append(r.phoneTilt).append(","); // tilt
                results.append(r.seconds); // elaplsed time
                results.append("\n");
            }
        }

        // Output goes to a Photometer PRO folder in the public Downloads directory, created with
        // parents if missing; FileWriter replaces any existing file of that name.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
        File file = new File(root);

        if (!file.exists()) {
            file.mkdirs();
        }
        File gpxfile = new File(root + "/" + filename);

            FileWriter writer = null;
            try {
                // On success an information dialog is shown; an IOException shows the export error
                // instead, and finally closes the writer if it was opened.
                writer = new FileWriter(gpxfile);
                writer.append(results);
                writer.flush();
                writer.close();

                AlertDialog.Builder dialog = new AlertDialog.Builder(tool);
                dialog.setTitle(R.string.dialog_info_title);
                dialog.setIcon(android.R.drawable.ic_dialog_info);
                dialog.setMessage(R.string.msg8);
                dialog.setPositiveButton(R.string.ok, new DialogClickListener(19));
                dialog.show();
            } catch (IOException e) {
                tool.showExportError();
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

    }

    @Override
    public void reset() {
        // Statistics and both lists are cleared, the lists under the same locks the timer task and
        // setLabel use.
        minLux      = 99999999;
        maxLux      = 0;
        sampleCount = 0;
        luxSum      = 0;
        synchronized(sortedLuxValues) {
            sortedLuxValues.clear();
        }
        synchronized (rows) {
            rows.clear();
        }
    }

    static class CompassCallback implements SensorEventListener
    {
        private final PhotometerSolar solar;

        public CompassCallback(PhotometerSolar solar) {
            this.solar = solar;
        }

        @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { /* not used */ }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
    // Each event overwrites one vector, then the rotation matrix and orientation are recomputed
    // from the newest value of both.
    int type = event.sensor.getType();
    PhotometerSolar photometerSolar = solar;
    if (type == Sensor.TYPE_ACCELEROMETER)
    {
        System.arraycopy(event.values, 0, photometerSolar.accelerometerValues, 0, 3);
    }
    else if (type == Sensor.TYPE_MAGNETIC_FIELD)
    {
        System.arraycopy(event.values, 0, photometerSolar.magnetometerValues, 0, 3);
    }

    // Compute rotation matrix and orientation (azimuth, pitch)
    float[] rotmat = photometerSolar.rotationMatrix;
    float[] acc = photometerSolar.accelerometerValues;
    float[] mag = photometerSolar.magnetometerValues;
    SensorManager.getRotationMatrix(rotmat, null, acc, mag);
    SensorManager.getOrientation(rotmat, photometerSolar.orientationValues);

    // Tilt = pitch (orientationValues[1]) converted to degrees
    double tilt = Math.toDegrees(photometerSolar.orientationValues[1]);

    // Azimuth = orientationValues[0] converted radians→degrees, normalised to 0-360
    float azimuthRaw = (float)(photometerSolar.orientationValues[0] * 180 / Math.PI);
    // Azimuth from getOrientation lies in -π..π, so negative degrees gain 360; e.g. -45 becomes
    // 315, labelled NW.
    float azimuthNorm = azimuthRaw < 0 ? azimuthRaw + 360 : azimuthRaw;

    // Compass direction label
    String direction;
    double azimuth2 = azimuthNorm;
    // && binds tighter than ||, so N covers 0–22.5 and anything above 337.5; the empty label
    // remains only for NaN.
    if (azimuthNorm >= 0 && azimuthNorm <=  22.5 || azimuth2 > 337.5)
    direction = "N";
    else if (azimuth2 > 22.5 && azimuthNorm <=  67.5)
        direction = "NE";
    else if (azimuth2 > 67.5  && azimuthNorm <= 112.5)
        direction = "E";
    else if (azimuth2 > 112.5 && azimuthNorm <= 157.5)
        direction = "SE";
    else if (azimuth2 > 157.5 && azimuthNorm <= 202.5)
        direction = "S";
    else if (azimuth2 > 202.5 && azimuthNorm <= 247.5)
        direction = "SW";
    else if (azimuth2 > 247.5 && azimuthNorm <= 292.5)
        direction = "W";
    else if (azimuth2 > 292.5 && azimuthNorm <= 337.5)
        direction = "NW";
    else
        direction = "";

        ActivitySolarIntensityToolBinding solar_tool = solar.tool.binding;
        // Orientation is computed even without a binding but shown only when one exists.
        if (solar_tool == null) return;

        solar_tool.azimuthText.setText((Math.round (azimuthNorm)) + " " + direction);
        // Math.round on a double returns a long, and the absolute value drops the pitch sign, so
        // -12.6 shows 13.
        solar_tool.tiltText.setText
                (String.valueOf (Math.abs(Math.round(tilt))));
    }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) { /* not used */ }

    @Override
    public final void onSensorChanged(SensorEvent event)
    {
        // Returns before reading preferences or touching views when no tool is attached.
        if (tool == null) return;

        float value = event.values[0];
        // Apply calibration offsets from SharedPreferences
        SharedPreferences prefs = this.prefs;
        boolean calibMode = prefs.getBoolean("CALIBRATED_MODE", false);
        boolean calibMult = prefs.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);

        if (calibMode) {
            value += prefs.getInt("CALIBRATION_VAL", 0);
        }
        // Offset first, then percentage: CALIBRATION_VAL 5 with multiplier 110 turns 100 into 105
        // × 1.10 = 115.5; lux always stays in lux, and metric only changes what is displayed.
        lux = calibMult ? value * (prefs.getInt("CALIBRATION_VAL_MULTIPLIER", 0) * 0.01f) : value;
        // Saved under LUXv on every event; apply() writes it asynchronously.
        prefs.edit().putFloat("LUXv", lux).apply();


        final int metric = prefs.getInt("metric", 0);
        if (metric ==1) // foot-candles
        {
            tool.binding.unitLabel.setText(R.string.fc2);
        }
        else // lux
        {
            tool.binding.unitLabel.setText(R.string.lx2);
        }

        // W/m² is always computed from lux whatever the unit, e.g. 1000 lx gives "7.90".
        String __getsolarintensity = String.format(Locale.US, "%.2f", (lux * 0.0079f)
        );
        // The shown value follows the unit labels: foot-candles when metric is 1.
        String _getsolarintensity = String.format(Locale.US, "%.2f", metric == 1 ? lux / 10.764f : lux);

        // Locale.US guarantees a '.' separator, so the split keeps the integer part: "1234.56"
        // becomes "1234".
        String lux_t2 = _getsolarintensity.split("\\.")[0];

        tool.binding.luxText.setText(lux_t2);
        tool.binding.solarIntensityText.setText(__getsolarintensity);


        if (metric ==1) // foot-candles
        {
            tool.binding.unitText.setText(R.string.fc_unit_label);
        }
        else // lux
        {
            tool.binding.unitText.setText(R.string.lux_unit_label);
        }

        // Feed the integer part of the lux value to the gauge
        try {
            // If the text cannot be parsed the gauge falls back to 0.
            tool.binding.gauge.setValue(Double.parseDouble(lux_t2));
        } catch(Exception e) {
            tool.binding.gauge.setValue(0.0);
        }
    }

    public PhotometerSolar(SensorManager sensorManager, SolarIntensityTool activity){
        this.prefs = activity.preferences;
        this.sensorManager = sensorManager;
        tool = activity;
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
        // initialize the rotation matrix from the still empty sensor arrays
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);

        // Without a light sensor only a snackbar is shown; compass registration still follows.
        if (lightSensor == null)
            Snackbar.make(activity.binding.luxText, activity.binding.luxText.
                    getResources().getText(R.string.no_light_sensor), 0).show();

        registerCompass();
    }

    /** SolarIntensityTool unregisters compassCallback on pause and calls this again on resume. */
    public void registerCompass() {
        // One listener serves both sensors, so unregistering compassCallback stops both.
        sensorManager.registerListener(compassCallback,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(compassCallback,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }

}
