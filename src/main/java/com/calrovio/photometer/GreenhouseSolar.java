/*
 * Turns light sensor readings into displayed lux, PPFD and daily light values, records them on a
 * timer and exports them as comma-separated text. onSensorChanged applies the stored calibration,
 * keeps lux and rawLux, and calls updateReadings to fill the UI and the irradiance and mol fields.
 * A second listener, fed by the accelerometer and magnetometer, keeps heading and bearing current.
 * stopRecording clears old data and schedules a Timer task that copies these fields into the
 * statistics, luxSamples and one ROW per tick; setLabel writes the rows to a file.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class GreenhouseSolar implements SensorEventListener, ISensorHelper
{
    public final SharedPreferences preferences;
    public final SensorManager sensorManager;
    public final SensorEventListener listener;
    public final Sensor lightSensor;
    public final GreenhouseTool tool;
    public final GreenhouseTool toolContext;

    public volatile float lux = 0.0f;
    public volatile float rawLux = 0.0f;
    public volatile long sampleCount = 0;
    public volatile float maxLux = 0.0f;
    /**
     * Starts far above any expected reading, so the first recorded sample replaces it; reset
     * restores the same value.
     */
    public volatile float minLux = 100000000.0f;
    public volatile float luxSum = 0.0f;

    /**
     * Period in milliseconds between recorded samples, read only when stopRecording schedules a
     * timer.
     */
    public int intervalMillis = 1000;
    public Timer timer;

    public int unitIndex = 0;
    public float irradiance = 0.0f;
    public float molsPerHour = 0.0f;
    public float molsPerDay = 0.0f;

    /**
     * Latest three axis values from each sensor. The compass listener combines both arrays on
     * every event of either type, so each array holds zeros until its sensor first reports.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magnetometerValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationValues = new float[3];
    public String heading;
    public String bearing;

    // Data structure representing a single measurement row for export.
    public static class ROW
    {
        /**
         * Each field holds text ready to be joined with commas by setLabel; the location fields
         * stay null unless the location switch was on when the row was recorded.
         */
        public String timestamp;
        public String lux;
        public String footCandles;
        public String wattsPerSquareMeter;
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
        public String lightSource;
        public String ppfd;
        public String molsPerHour;
        public String molsPerDay;
    }

    /**
     * Raw list of ROW objects, appended by the timer thread and read by setLabel, both while
     * holding its lock.
     */
    public final ArrayList rows = new ArrayList();
    /**
     * Holds Float lux values rounded to two decimals. Writers and reset lock on this list, and
     * readers of getReadings should lock too.
     */
    public final ArrayList luxSamples = new ArrayList();

    // Initializes the GreenhouseSolar with sensor manager and tool reference.
    public GreenhouseSolar(SensorManager sensorManager, GreenhouseTool greenhouseTool) {
        this.preferences = greenhouseTool.preferences;
        this.sensorManager = sensorManager;
        this.tool = greenhouseTool;
        this.toolContext = greenhouseTool;
        
        // When no light sensor exists, only a message is shown; lightSensor stays null and
        // construction continues, so the compass is still registered.
        this.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor == null) {
            View anchor = greenhouseTool.binding.luxValue;
            Snackbar.make(anchor, anchor.getResources().getText(R.string.no_sensor_msg), 0).show();
        }

        // A separate listener object keeps compass events away from this class's own light
        // handler; it is stored so the same instance can be registered again.
        listener = new SensorEventListener() {
            @Override
            // Ignored accuracy changes for compass/orientation.
            public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

            @Override
            // Handles incoming sensor events and updates internal state.
            public final void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    // Only the first three values, the x, y and z axes, are copied into the arrays
                    // the rotation matrix is built from.
                    System.arraycopy(event.values, 0, magnetometerValues, 0, 3);
                } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    System.arraycopy(event.values, 0, accelerometerValues, 0, 3);
                }

                // Rebuilt from the latest copies of both arrays on each event; the inclination
                // matrix is not needed, so null is passed.
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
                SensorManager.getOrientation(rotationMatrix, orientationValues);

                // orientationValues holds azimuth, then pitch, in radians. Pitch becomes the tilt;
                // azimuth is turned into degrees and shifted from -180..180 into 0..360, so -90
                // becomes 270.
                double tilt = Math.toDegrees(orientationValues[1]);
                float azimuth = (float)((orientationValues[0] * 180.0f) / 3.141592653589793d);
                if (azimuth < 0.0f) {
                    azimuth += 360.0f;
                }

                double azimuthDouble = azimuth;
                String direction = "";
                // Eight 45-degree sectors, each centred on a compass point. North wraps around
                // zero, so 10 and 350 both give N, while 100 gives E and 200 gives S.
                if ((azimuth >= 0.0f && azimuth <= 22.5d) || azimuthDouble > 337.5d) {
                    direction = "N";
                } else if (azimuthDouble > 22.5d && azimuthDouble <= 67.5d) {
                    direction = "NE";
                } else if (azimuthDouble > 67.5d && azimuthDouble <= 112.5d) {
                    direction = "E";
                } else if (azimuthDouble > 112.5d && azimuthDouble <= 157.5d) {
                    direction = "SE";
                } else if (azimuthDouble > 157.5d && azimuthDouble <= 202.5d) {
                    direction = "S";
                } else if (azimuthDouble > 202.5d && azimuthDouble <= 247.5d) {
                    direction = "SW";
                } else if (azimuthDouble > 247.5d && azimuthDouble <= 292.5d) {
                    direction = "W";
                } else if (azimuthDouble > 292.5d && azimuthDouble <= 337.5d) {
                    direction = "NW";
                }

                // An azimuth of 99.6 and a pitch of -0.35 radians give heading "100 E" and bearing
                // "20", the tilt without its sign.
                heading = Math.round(azimuth) + " " + direction;
                bearing = String.valueOf(Math.abs(Math.round(tilt)));
            }
        };

        // Compass updates start as soon as the object exists, apart from any light sensor
        // registration.
        registerCompass();
    }

    /** GreenhouseTool unregisters listener on pause and calls this again on resume. */
    public void registerCompass() {
        // The accelerometer uses the normal preset delay; the magnetometer is given a sampling
        // period in microseconds, 600000, which is 0.6 seconds between requested events.
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 600000);
    }

    @Override
    // Returns the minimum lux recorded during the current measurement cycle.
    public final float getPeakValue() {
        return minLux;
    }

    @Override
    // Returns the list of recorded lux samples.
    public final ArrayList getReadings() {
        return luxSamples;
    }

    @Override
    // Stops the periodic lux recording timer.
    public final void startRecording() {
        // Read into a local once, so the null check and cancel act on the same Timer. Cancelling
        // stops later runs, while a run already in progress finishes.
        Timer timer2 = timer;
        if (timer2 != null) {
            // A cancelled Timer cannot be rescheduled, which is why stopRecording creates a new
            // one each time.
            timer2.cancel();
        }
    }

    @Override
    // Returns the maximum lux recorded during the current measurement cycle.
    public final float getMinValue() {
        return maxLux;
    }

    @Override
    // Returns the cumulative sum of lux values.
    public final float getMaxValue() {
        return luxSum;
    }

    @Override
    // Returns the total number of samples recorded.
    public final long getElapsedTime() {
        return sampleCount;
    }

    @Override
    // Starts the periodic lux recording timer.
    public final void stopRecording() {
        // Clearing first means each call starts a new cycle: statistics, samples and rows from
        // earlier runs are gone before the first new tick.
        reset();
        // A new Timer runs its task on its own background thread, not on the main thread.
        timer = new Timer();
        // The first sample runs immediately. The period is fixed when scheduling, so setMode
        // only affects the next stopRecording.
        timer.schedule(new TimerTask() {
            @Override
            // Defines the task to be executed by the timer for each sample.
            public final void run() {
                // Counts ticks, not sensor events: with a 1000 ms interval over 10 seconds it
                // reaches about 11, counting the immediate first run.
                sampleCount++;
                // One copy of lux, so the sensor callback cannot change it between the uses.
                float _lux = GreenhouseSolar.this.lux;
                if (_lux > GreenhouseSolar.this.maxLux) {
                    GreenhouseSolar.this.maxLux = _lux;
                }
                if (_lux < GreenhouseSolar.this.minLux) {
                    GreenhouseSolar.this.minLux = _lux;
                }
                GreenhouseSolar.this.luxSum += _lux;
                synchronized (GreenhouseSolar.this.luxSamples) {
                    // Rounding keeps two decimals: 12.346 times 100 is 1234.6, which rounds to
                    // 1235 and is stored as 12.35.
                    GreenhouseSolar.this.luxSamples.add(Float.valueOf(Math.round(_lux * 100.0f) / 100.0f));
                }
                // unitIndex picks the light source name from the unitArray resource; it must be a
                // valid index there, or this tick throws on the timer thread.
                String unit = GreenhouseSolar.this.toolContext.getResources().getStringArray(R.array.unitArray)[GreenhouseSolar.this.unitIndex];
                ROW row = new ROW();
                // Location values are copied from preferences only when switchst1 is 1. Commas in
                // the street become spaces, so the address stays in one column of the export.
                if (GreenhouseSolar.this.preferences.getInt("switchst1", 0) == 1) {
                    row.street = GreenhouseSolar.this.preferences.getString("adres1", "").replace(",", " ");
                    row.latitude = GreenhouseSolar.this.preferences.getString("latitude1", "");
                    row.longitude = GreenhouseSolar.this.preferences.getString("longtitude1", "");
                    row.city = GreenhouseSolar.this.preferences.getString("city1", "");
                    row.state = GreenhouseSolar.this.preferences.getString("state1", "");
                    row.country = GreenhouseSolar.this.preferences.getString("country1", "");
                    row.postalCode = GreenhouseSolar.this.preferences.getString("postalCode", "");
                } else {
                    row.street = "-------";
                }
                row.timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                // The foot-candle column divides by 10.764 and the W/m2 column multiplies by
                // 0.0079, so 1076.4 gives 100 fc and about 8.5 W/m2.
                row.lux = Float.toString(lux);
                row.footCandles = Float.toString(lux / 10.764f);
                row.wattsPerSquareMeter = Float.toString(lux * 0.0079f);
                row.magneticPosition = GreenhouseSolar.this.heading;
                row.phoneTilt = GreenhouseSolar.this.bearing;
                row.lightSource = unit;
                row.ppfd = Float.toString(GreenhouseSolar.this.irradiance);
                row.molsPerHour = Float.toString(GreenhouseSolar.this.molsPerHour);
                row.molsPerDay = Float.toString(GreenhouseSolar.this.molsPerDay);
                long lastMilis = GreenhouseSolar.this.preferences.getLong("lastMilis", 0L);
                // Seconds since the millisecond time stored under lastMilis; when that key is
                // absent, the default 0 makes this the seconds since the Unix epoch.
                row.seconds = Float.toString((System.currentTimeMillis() - lastMilis) / 1000.0f);
                synchronized (GreenhouseSolar.this.rows) {
                    GreenhouseSolar.this.rows.add(row);
                }
            }
        }, 0L, intervalMillis);
    }

    @Override
    // Exports recorded data to a file.
    public final void setLabel(String fileType) {
        // A name of exactly ".csv", an extension with nothing before it, is not written; the info
        // dialog is shown instead.
        if (fileType.equals(".csv")) {
            tool.showInfoDialog();
            return;
        }

        StringBuilder sb = new StringBuilder();
        // The location switch selects the longer header, and the same check for each row adds the
        // seven location columns in the header's order.
        boolean includeLocation = preferences.getInt("switchst1", 0) == 1;
        if (includeLocation) {
            sb.append("Timestamp, Lux (lx), Foot-candle (fc), W/m2, Magnetic pos, Phone tilt, Seconds, LightSource, PPFD, Mols/h, Mols/d, Street, City, PostalCode, State, Country, Latitude, Longtitude");
        } else {
            sb.append("Timestamp, Lux (lx), Foot-candle (fc), W/m2, Magnetic pos, Phone tilt, Seconds, LightSource, PPFD, Mols/h, Mols/d");
        }
        sb.append("\n");

        // Holding the rows lock while building the text keeps the timer from adding a row
        // mid-export.
        synchronized (rows) {
        for (int index = 0, count = rows.size(); index < count; index++) {
            ROW row = (ROW) rows.get(index);
            sb.append(row.timestamp).append(",")
              .append(row.lux).append(",")
              .append(row.footCandles).append(",")
              .append(row.wattsPerSquareMeter).append(",")
              .append(row.magneticPosition).append(",")
              .append(row.phoneTilt).append(",")
              .append(row.seconds).append(",")
              .append(row.lightSource).append(",")
              .append(row.ppfd).append(",")
              .append(row.molsPerHour).append(",")
              .append(row.molsPerDay);

            if (preferences.getInt("switchst1", 0) == 1) {
                sb.append(",").append(row.street).append(",")
                  .append(row.city).append(",")
                  .append(row.postalCode).append(",")
                  .append(row.state).append(",")
                  .append(row.country).append(",")
                  .append(row.latitude).append(",")
                  .append(row.longitude);
            }
            sb.append("\n");
        }
        }

        // Files go into a Photometer PRO folder under the public Downloads directory, which is
        // created with its parents on first use.
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // fileType is the whole file name; FileWriter replaces any existing file of that name.
        File file = new File(directoryPath + "/" + fileType);
        try {
            FileWriter writer = new FileWriter(file);
            try {
                // The finally block closes the writer even when append or flush throws. That
                // failure, or a failure to open the file, skips the success dialog and shows the
                // info dialog.
                writer.append((CharSequence) sb);
                writer.flush();
            } finally {
                writer.close();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(tool);
            builder.setTitle(R.string.export_ok);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(R.string.file_saved_downloads);
            builder.setPositiveButton(R.string.ok, new DialogClickListener(2));
            builder.show();
        } catch (IOException e) {
            tool.showInfoDialog();
        }
    }

    @Override
    // Sets the interval for periodic recording.
    public final void setMode(int intervalMillis2) {
        // The value is used only when stopRecording schedules the next timer.
        intervalMillis = intervalMillis2;
    }

    // Displays the current lux and derives PPFD and mol values from it.
    public final void updateReadings() {
        // Locale.US guarantees a dot as the decimal separator, so splitting on it yields the whole
        // part: 123.456 formats as 123.46 and shows 123.
        String formatted = String.format(Locale.US, "%.2f", Float.valueOf(lux));
        tool.binding.luxValue.setText(formatted.split("\\.")[0]);
        preferences.edit().putFloat("calval1", lux).apply();
        try {
            // If the whole part does not parse, the gauge is set to zero.
            tool.binding.luxGauge.setValue(Double.parseDouble(formatted.split("\\.")[0]));
        } catch (Exception ignored) {
            tool.binding.luxGauge.setValue(0.0d);
        }

        // The factor depends on the chosen light source. It is applied to rawLux, which stays in
        // lux even when the shown value is in foot-candles. An index outside 0 to 11 leaves the
        // previous irradiance in place.
        switch (unitIndex) {
            case 0: irradiance = rawLux * 0.0185f; break;
            case 1: irradiance = rawLux * 0.02f; break;
            case 2: irradiance = rawLux * 0.0135f; break;
            case 3: irradiance = rawLux * 0.0122f; break;
            case 4: irradiance = rawLux * 0.013f; break;
            case 5: irradiance = rawLux * 0.0141f; break;
            case 6: irradiance = rawLux * 0.0154f; break;
            case 7: irradiance = rawLux * 0.017f; break;
            case 8: irradiance = rawLux * 0.07685f; break;
            case 9: irradiance = rawLux * 0.11555f; break;
            case 10: irradiance = rawLux * 0.08873f; break;
            case 11: irradiance = rawLux * 0.02569f; break;
        }

        tool.binding.ppfdValue.setText(String.format(Locale.US, "%.2f", Float.valueOf(irradiance)));
        // Multiplying by 3600 seconds and dividing by a million turns the per-second micromole
        // figure into moles per hour. With rawLux 10000 and index 0, irradiance is 185, giving
        // 0.666 per hour and 15.984 per day.
        molsPerHour = (irradiance * 3600.0f) / 1000000.0f;
        molsPerDay = molsPerHour * 24.0f;
        tool.binding.molsPerHourValue.setText(String.format(Locale.US, "%.4f", Float.valueOf(molsPerHour)));
        tool.binding.molsPerDayValue.setText(String.format(Locale.US, "%.4f", Float.valueOf(molsPerDay)));
    }

    @Override
    // Ignored accuracy changes.
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    // Handles light sensor updates and triggers UI refresh.
    public final void onSensorChanged(SensorEvent event) {
        if (tool == null) return;

        rawLux = event.values[0];
        float lux2 = rawLux;
        
        boolean isCalibratedOffset = preferences.getBoolean("CALIBRATED_MODE", false);
        boolean isCalibratedMultiplier = preferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);

        // The offset is added before the multiplier, so a reading of 200 with offset 20 and
        // multiplier 110 becomes (200 + 20) × 1.1 = 242. The multiplier is stored as a whole
        // percentage; if that mode is on with no stored value, the factor is 0 and every reading
        // becomes 0.
        if (isCalibratedOffset) {
            float offset = preferences.getInt("CALIBRATION_VAL", 0);
            lux2 += offset;
            rawLux += offset;
        }
        if (isCalibratedMultiplier) {
            float f = preferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0) * 0.01f;
            lux2 *= f;
            rawLux *= f;
        }

        lux = lux2;

        // With metric set to 1, lux holds foot-candles, while rawLux keeps the calibrated lux
        // value used for PPFD.
        if (preferences.getInt("metric", 0) == 1) {
            lux = lux2 / 10.764f;
        } else {
            lux = lux2;
        }
        updateReadings();
    }

    @Override
    // Resets all measurement counters and samples.
    public final void reset() {
        // Restores the sentinel and zeroes the sums for the next cycle; both lists are cleared
        // under their own locks, so a running timer task is not adding to them at the same moment.
        minLux = 100000000.0f;
        maxLux = 0.0f;
        sampleCount = 0;
        luxSum = 0.0f;
        synchronized (luxSamples) {
            luxSamples.clear();
        }
        synchronized (rows) {
            rows.clear();
        }
    }
}
