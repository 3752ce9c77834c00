/*
 * Turns light-sensor events into a calibrated lux value that drives the screen's number, gauge and
 * status text. While a sampling timer runs, that value is also logged into rows that can be
 * exported as CSV. A second listener combines accelerometer and magnetometer events into a compass
 * heading and tilt, which each logged row copies. The sensor callbacks and the Timer thread share
 * state through volatile fields and through two lists that are locked on themselves. stopRecording
 * clears the previous run and starts the timer, startRecording cancels it, and setLabel writes
 * whatever rows have been collected.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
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

public class UniversalSolar implements SensorEventListener, ISensorHelper {
    public final SensorManager sensorManager;
    public final Sensor lightSensor;
    public final UniversalToolActivity activity;
    public final SharedPreferences prefs;
    public final ToolConfig toolConfig;
    /**
     * Latest calibrated reading, written on each light event and read by every timer tick; it
     * stays 0 when there is no light sensor.
     */
    public volatile float lux = 0;
    /**
     * Timer ticks since the last reset, returned by getElapsedTime; at the default 1000 ms
     * interval each tick is one second.
     */
    public volatile long tickCount = 0;
    public volatile float maxLux = 0;
    /**
     * This start value is above any expected reading, so the first sample replaces it. With no
     * samples, getPeakValue returns 100000000.
     */
    public volatile float minLux = 100000000;
    /**
     * Running total of every sampled value in the current run, returned by getMaxValue.
     */
    public volatile float luxSum = 0;
    public int intervalMs = 1000;
    public Timer timer;

    /**
     * Compass text written by accListener and copied into each row; both stay empty until the
     * first compass event.
     */
    public String heading = "";
    public String tiltDegrees = "";

    /**
     * Last vector from each motion sensor plus reusable output buffers, all filled in place on
     * every compass event.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magnetometerValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationAngles = new float[3];
    public final SensorEventListener accListener;

    public UniversalSolar(SensorManager manager, UniversalToolActivity host) {
        this.sensorManager = manager;
        this.activity = host;
        this.prefs = host.prefs;
        this.toolConfig = host.toolConfig;
        this.lightSensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT);

        // Without a light sensor the user is told once here, onResume never registers this
        // listener, and lux stays 0.
        if (lightSensor == null) {
            Snackbar.make(activity.binding.luxText, activity.binding.luxText.getResources().getText(R.string.sensor_missing), 0).show();
        }

        accListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Each event updates only the vector of its own sensor, so the orientation is
                // computed from the newest value of each, whichever arrived last.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    System.arraycopy(event.values, 0, accelerometerValues, 0, 3);
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    System.arraycopy(event.values, 0, magnetometerValues, 0, 3);
                }
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
                // getOrientation puts azimuth in index 0 and pitch in index 1, both in radians.
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                double pitchDeg = Math.toDegrees(orientationAngles[1]);
                float azRad = orientationAngles[0];
                float azDeg = (float) (azRad * 180f / Math.PI);
                // Azimuth arrives between -180 and 180 degrees; adding 360 to negatives maps it to
                // 0..360, so -90 becomes 270.
                if (azDeg < 0) azDeg += 360f;

                String directionText = "";
                // Eight 45-degree sectors centred on the compass points, with north wrapping
                // across 0: 30 degrees gives NE, 350 gives N, and 270 gives W.
                if ((azDeg >= 0 && azDeg <= 22.5) || azDeg > 337.5) directionText = "N";
                else if (azDeg > 22.5 && azDeg <= 67.5) directionText = "NE";
                else if (azDeg > 67.5 && azDeg <= 112.5) directionText = "E";
                else if (azDeg > 112.5 && azDeg <= 157.5) directionText = "SE";
                else if (azDeg > 157.5 && azDeg <= 202.5) directionText = "S";
                else if (azDeg > 202.5 && azDeg <= 247.5) directionText = "SW";
                else if (azDeg > 247.5 && azDeg <= 292.5) directionText = "W";
                else if (azDeg > 292.5 && azDeg <= 337.5) directionText = "NW";

                // For example 269.6 degrees becomes "270 W".
                heading = Math.round(azDeg) + " " + directionText;
                // Absolute value, so tilting forward or back by 15 degrees both show "15".
                tiltDegrees = String.valueOf(Math.abs(Math.round(pitchDeg)));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {}
        };
        registerCompass();
    }

    /** UniversalToolActivity unregisters accListener on pause and calls this again on resume. */
    public void registerCompass() {
        // Both motion sensors feed the same accListener, which tells them apart by sensor type.
        sensorManager.registerListener(accListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // Ritardo in microsecondi
        sensorManager.registerListener(accListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 600000);
    }

    @Override
    public void setMode(int modeInMillis) {
        // Only read when stopRecording schedules the timer, so a change applies to the next
        // recording.
        this.intervalMs = modeInMillis;
    }

    @Override
    public void startRecording() {
        // A cancelled Timer cannot be scheduled again, which is why stopRecording builds a new
        // one; the samples and rows stay in place for export.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void stopRecording() {
        // Clearing before scheduling makes each run's statistics and CSV rows start empty.
        reset();
        timer = new Timer();

        // Runs on the Timer's own thread, with the first tick at once and then every intervalMs,
        // each period measured from the previous run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tickCount++;

                // One copy of lux, so the sensor callback cannot change it between the uses.
                float _lux = lux;
                // On the first tick minLux still holds its large start value, so the sample
                // replaces it.
                if (_lux > maxLux) maxLux = _lux;
                if (_lux < minLux) minLux = _lux;
                luxSum += _lux;
                synchronized (luxSamples) {
                    // Rounded to two decimals: 123.456 becomes 12345.6, rounds to 12346, and
                    // divides back to 123.46.
                    luxSamples.add((float) Math.round(_lux * 100) / 100);
                }

                // Creazione riga CSV
                ROW row = new ROW();
                // Location columns start blank, so every row is complete even when location is
                // off.
                row.street = "";
                row.city = "";
                row.state = "";
                row.country = "";
                row.postalCode = "";
                row.latitude = "";
                row.longitude = "";

                // Location values come from the preferences that the activity's geocoding thread
                // stores; with the switch off, only the street column gets a dash placeholder.
                if (prefs.getInt("switchst1", 0) == 1) {
                    // Commas become spaces so the street stays a single CSV field.
                    row.street = prefs.getString("adres1", "").replace(",", " ");
                    row.latitude = prefs.getString("latitude1", "");
                    row.longitude = prefs.getString("longtitude1", "");
                    row.city = prefs.getString("city1", "");
                    row.state = prefs.getString("state1", "");
                    row.country = prefs.getString("country1", "");
                    row.postalCode = prefs.getString("postalCode", "");
                } else {
                    row.street = "-------";
                }

                // Local device time, to the second.
                String target_date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                row.timestamp = target_date;
                row.lux = Float.toString(lux);
                // Uses the same lux-to-foot-candle factor as the display, so 500 lx gives about
                // 46.45 fc; irradiance uses 0.0079, so 500 lx gives 3.95 W/m2.
                row.footCandle = Float.toString(lux / 10.764F);
                row.irradiance = Float.toString(0.0079F * lux);
                row.heading = heading;
                row.tilt = tiltDegrees;

                // Seconds since the time stored under "lastMilis"; when nothing is stored, the
                // default 0 makes this the number of seconds since the Unix epoch.
                long lastMilis = prefs.getLong("lastMilis", 0);
                row.seconds = Float.toString((System.currentTimeMillis() - lastMilis) / 1000F);

                // Locked because setLabel may be reading the list on another thread.
                synchronized (rows) {
                    rows.add(row);
                }
            }
        }, 0, intervalMs);
    }

    @Override
    public void setLabel(String fileName) {
        // A name of just ".csv" has an empty base name, so the error dialog is shown and nothing
        // is written.
        if (fileName.equals(".csv")) {
            activity.showError();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        // The column set is chosen by the switch at export time, not at recording time. The header
        // lists PostalCode before State to match the append order below.
        if (prefs.getInt("switchst1", 0) == 1) {
            stringBuilder.append("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds,Street,City,PostalCode,State,Country,Latitude,Longtitude\n");
            // Held for the whole loop so the timer cannot add a row mid-iteration.
            synchronized (rows) {
                for (ROW row : rows) {
                    stringBuilder.append(row.timestamp).append(",").append(row.lux).append(",").append(row.footCandle).append(",").append(row.irradiance).append(",").append(row.heading).append(",").append(row.tilt).append(",").append(row.seconds).append(",").append(row.street).append(",").append(row.city).append(",").append(row.postalCode).append(",").append(row.state).append(",").append(row.country).append(",").append(row.latitude).append(",").append(row.longitude).append("\n");
                }
            }
        } else {
            stringBuilder.append("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds\n");
            synchronized (rows) {
                for (ROW row : rows) {
                    stringBuilder.append(row.timestamp).append(",").append(row.lux).append(",").append(row.footCandle).append(",").append(row.irradiance).append(",").append(row.heading).append(",").append(row.tilt).append(",").append(row.seconds).append("\n");
                }
            }
        }

        // Files go into a "Photometer PRO" folder under the public Downloads directory; if it
        // cannot be created, the FileWriter below throws and the error dialog appears.
        String exportDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
        File dir = new File(exportDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File csvFile = new File(exportDirPath + "/" + fileName);

        try {
            // FileWriter without the append flag replaces any file of the same name;
            // try-with-resources closes it even if the write fails.
            try (FileWriter out = new FileWriter(csvFile)) {
                out.append(stringBuilder);
                out.flush();
            }

            // Notifica di successo
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.info_title);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(R.string.files_saved);
            builder.setPositiveButton(R.string.btn_ok, new DialogClickListener(20));
            builder.show();
        } catch (IOException e) {
            activity.showError();
            e.printStackTrace();
        }
    }

    @Override
    public ArrayList getReadings() {
        // Returns the live list itself, which the timer thread keeps appending to under the list's
        // lock.
        return luxSamples;
    }

    @Override
    public long getElapsedTime() {
        // A tick count, not milliseconds.
        return tickCount;
    }

    @Override
    public float getMinValue() {
        // Returns the largest sampled value of the current run, or 0 before the first tick.
        return maxLux;
    }

    @Override
    public float getMaxValue() {
        // Returns the running sum of samples rather than a single reading.
        return luxSum;
    }

    @Override
    public float getPeakValue() {
        return minLux;
    }

    @Override
    public void reset() {
        // Restores the values the fields are declared with.
        minLux = 100000000;
        maxLux = 0;
        tickCount = 0;
        luxSum = 0;
        synchronized (luxSamples) {
            luxSamples.clear();
        }
        synchronized (rows) {
            rows.clear();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (activity != null) {
            float rawLux = event.values[0];

            // Lettura della calibrazione salvata
            boolean cal_on = prefs.getBoolean("CALIBRATED_MODE", false);
            boolean cal_on_mul = prefs.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);

            if (cal_on) {
                rawLux += prefs.getInt("CALIBRATION_VAL", 0);
            }
            if (cal_on_mul) {
                rawLux = rawLux * (0.01f * prefs.getInt("CALIBRATION_VAL_MULTIPLIER", 0));
            }

            lux = rawLux;

            // Salviamo il valore dei lux corrente sotto la chiave dello strumento
            prefs.edit().putFloat(toolConfig.prefKey, lux).apply();

            // Logica di switch metrico dal prefs
            int metric_on = prefs.getInt("metric", 0);
            // With "metric" set to 1 the display is in foot-candles, so 430 lx becomes about
            // 39.95.
            float disp = (metric_on == 1) ? (lux / 10.764f) : lux;
            // Locale.US guarantees a '.' separator for the split. The text keeps only the integer
            // part after rounding to two decimals, so 39.95 shows "39" but 39.996 shows "40".
            String resultValue = String.format(Locale.US, "%.2f", disp).split("\\.")[0];

            activity.binding.luxText.setText(resultValue);
            try {
                // The gauge gets the same whole number as the text; a parse failure sets it to 0.
                activity.binding.gauge.setValue(Double.parseDouble(resultValue));
            } catch (Exception e) {
                activity.binding.gauge.setValue(0);
            }

            // Strict comparisons against the tool's pair in the displayed unit: for OFFICE in lux,
            // 431 is good, 430 is middling and 300 is low. The unrounded value is compared, not
            // the text.
            int thresholdGreen = (metric_on == 1) ? toolConfig.footCandleHigh : toolConfig.luxHigh;
            int thresholdYellow = (metric_on == 1) ? toolConfig.footCandleLow : toolConfig.luxLow;

            if (disp > thresholdGreen) {
                activity.binding.statusText.setText(activity.getString(R.string.status_good_light));
            } else if (disp > thresholdYellow) {
                activity.binding.statusText.setText(activity.getString(R.string.status_mid_light));
            } else {
                activity.binding.statusText.setText(activity.getString(R.string.status_low_light));
            }
        }
    }

    /**
     * Both lists are shared with the timer thread, and every access to their contents in this
     * class locks the list itself.
     */
    public final ArrayList<Float> luxSamples = new ArrayList<>();
    public final ArrayList<ROW> rows = new ArrayList<>();

    /**
     * One CSV line, already formatted as strings; setLabel writes its fields in header order.
     */
    public static class ROW {
        public String timestamp;
        public String lux;
        public String footCandle;
        public String irradiance;
        public String heading;
        public String tilt;
        public String seconds;
        public String street;
        public String city;
        public String state;
        public String country;
        public String postalCode;
        public String latitude;
        public String longitude;
    }
}
