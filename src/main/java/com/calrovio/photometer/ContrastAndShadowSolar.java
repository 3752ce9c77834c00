/*
 * Reads the light sensor and the compass for the contrast and shadow screen, shows each light
 * reading on the screen's views, and logs samples for CSV export. onSensorChanged calibrates the
 * raw value, stores it in lux and updates the labels and gauge, while the compass listener keeps
 * compassDirection and compassDegrees current from accelerometer and magnetometer events. A Timer
 * started by stopRecording copies lux, the compass strings and the location preferences into the
 * statistics, luxValues and rows once per sampleIntervalMs, and setLabel writes rows to a CSV
 * file. Sensor callbacks and the Timer thread share these fields, so the numbers are volatile and
 * each list is locked on itself.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;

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

public class ContrastAndShadowSolar implements SensorEventListener, ISensorHelper {
    /**
     * Statistics updated on the Timer thread once per sample and read from other threads, hence
     * volatile; reset sets them back to these same start values.
     */
    public volatile long sampleCount = 0L;
    public volatile float maxLux = 0.0f;
    /**
     * Starts at 100000000 so that the first sample below it replaces it.
     */
    public volatile float minLux = 100000000.0f;
    public volatile float totalLux = 0.0f;
    /**
     * Period in milliseconds between Timer samples; Timer.schedule reads it once, so a new value
     * from setMode only applies to a Timer scheduled afterwards.
     */
    public int sampleIntervalMs = 1000;
    /**
     * Latest calibrated reading, written by onSensorChanged and read by the Timer task.
     */
    public volatile float lux = 0.0f;

    // Data Logger
    public String compassDirection;
    /**
     * Written by the compass listener: direction is the rounded azimuth plus its compass letters,
     * e.g. "270 W", and degrees is the absolute rounded pitch. Both stay null until the first
     * accelerometer or magnetometer event.
     */
    public String compassDegrees;

    // accelerometer and magnetometer readings used to work out the phone orientation
    public final float[] accelerometerValues = new float[3];
    /**
     * Each event overwrites only its own sensor's array, and the rotation matrix is then
     * recomputed from both.
     */
    public final float[] magnetometerValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationAngles = new float[3];

    /**
     * Both lists are appended by the Timer task and cleared by reset; every access here locks the
     * list itself, which also keeps setLabel's CSV loop from seeing rows added during iteration.
     */
    public final ArrayList<Float> luxValues = new ArrayList<>();
    public final ArrayList<ContrastAndShadowSolar.ROW> rows = new ArrayList<>();


    /**
     * One logged sample with every value already formatted as text for the CSV. The location
     * fields are filled only when switchst1 is 1; otherwise only street is set.
     */
    public static class ROW {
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
    // time
    public Timer timer;

    public final Sensor lightSensor;

    public final SensorManager sensorManager;
    public final SensorEventListener gyroscopeSensorListener;

    public final ContrastAndShadowTool tool;
    public final SharedPreferences prefs;

    /**
     * Reads tool.prefs and tool.binding, so both must be set before this runs. Without a light
     * sensor it shows a Snackbar and leaves lightSensor null, which ContrastAndShadowTool.onResume
     * checks. Only the compass sensors are registered here, at the end.
     */
    public ContrastAndShadowSolar(SensorManager sensorManager, ContrastAndShadowTool tool) {
        this.prefs = tool.prefs;
        this.sensorManager = sensorManager;
        this.tool = tool;
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if ((lightSensor == null)) {

            // The duration argument 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(tool.binding.luxValue, tool.binding.luxValue.getResources().getText(R.string.no_sensor_2), 0).show();
        }

        gyroscopeSensorListener = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                // One listener serves two sensors, so the event's sensor type picks which array to
                // refresh.
                switch(sensorEvent.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        System.arraycopy(sensorEvent.values, 0, accelerometerValues, 0, 3);
                        break;

                    case Sensor.TYPE_MAGNETIC_FIELD:
                        System.arraycopy(sensorEvent.values, 0, magnetometerValues, 0, 3);
                        break;
                }
                // getRotationMatrix combines the gravity and geomagnetic vectors into a 3x3
                // matrix, and getOrientation turns it into azimuth, pitch and roll in radians at
                // indexes 0, 1 and 2.
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                double pitch = Math.toDegrees(orientationAngles[1]);

                // heading in degrees
                float azimuth = (float) (180*orientationAngles[0]/Math.PI);

                // getOrientation gives azimuth from -180 to 180 degrees; adding 360 to negatives
                // maps e.g. -90 to 270 before the sector tests.
                azimuth = azimuth < 0 ? 360 + azimuth : azimuth; // 0 to 360

                String cardinalDirection;

                // Eight 45-degree sectors centred on the compass points; north wraps across 0 by
                // also taking anything above 337.5. For example 100 lies in the 67.5 to 112.5 band
                // and gives "E".
                if (azimuth >= 0 && azimuth <= 22.5 || azimuth > 337.5) {
                    cardinalDirection = "N";
                } else if (azimuth > 22.5 && azimuth <= 67.5) {
                    cardinalDirection = "NE";
                } else if (azimuth > 67.5 && azimuth <= 112.5) {
                    cardinalDirection = "E";
                } else if (azimuth > 112.5 && azimuth <= 157.5) {
                    cardinalDirection = "SE";
                } else if (azimuth > 157.5 && azimuth <= 202.5) {
                    cardinalDirection = "S";
                } else if (azimuth > 202.5 && azimuth <= 247.5) {
                    cardinalDirection = "SW";
                } else if (azimuth > 247.5 && azimuth <= 292.5) {
                    cardinalDirection = "W";
                } else if (azimuth > 292.5 && azimuth <= 337.5) {
                    cardinalDirection = "NW";
                } else {
                    cardinalDirection = "";
                }
                // Math.round turns 44.6 into 45, so that azimuth shows as "45 NE". The absolute
                // value drops the sign of pitch, so tilting 30 degrees either way gives "30".
                compassDirection = Math.round(azimuth) + " "+ cardinalDirection;
                compassDegrees = String.valueOf(Math.abs(Math.round(pitch)));
            }
        };

        registerCompass();
    }

    /**
     * ContrastAndShadowTool unregisters gyroscopeSensorListener on pause and calls this again on
     * resume.
     */
    public void registerCompass() {
        // The magnetometer's rate argument is a requested period of 600000 microseconds, i.e. 0.6
        // s, which the platform treats as a hint; the accelerometer uses the normal rate constant.
        sensorManager.registerListener(gyroscopeSensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(gyroscopeSensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 600000);


    }
    @Override
    public void startRecording() {
        // Only cancels the sampling Timer; a cancelled Timer cannot be scheduled again, which is
        // why stopRecording builds a new one.
        if (timer != null) {
            timer.cancel();
        }
    }

    // This timer will update Min, Max, Average readings
    @Override
    public void stopRecording() {
        // reset runs first, so each new sampling run starts with empty statistics, luxValues and
        // rows.
        reset();
        timer = new Timer();
        // The first sample runs at once with delay 0, then every sampleIntervalMs as read now, on
        // the Timer's own background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                sampleCount++;
                if (lux > maxLux) {
                    maxLux = lux;
                }
                if (lux < minLux) {
                    minLux = lux;
                }
                totalLux += lux;
                synchronized (luxValues) {
                    // Rounds to two decimals: 123.456 becomes 12345.6, rounds to 12346, and
                    // divides back to 123.46.
                    luxValues.add((float) Math.round(lux * 100.0f) / 100.0f);
                   
                }

               
                
                ContrastAndShadowSolar.ROW row = new ContrastAndShadowSolar.ROW();
                // The location values come from preferences written by
                // ContrastAndShadowTool.onLocationChanged, so each row carries the latest stored
                // geocode, or "" for any key not stored.
                int switchst1 = prefs.getInt("switchst1", 0);
                if (switchst1 == 1) {
                    // Commas in the street are turned into spaces so the value stays in one CSV
                    // column.
                    String adres1 = prefs.getString("adres1", "").replace(",", " ");
                    String uzun1 = prefs.getString("latitude1", "");
                    String lat1 = prefs.getString("longtitude1", "");
                    String city1 = prefs.getString("city1", "");
                    String state1 = prefs.getString("state1", "");
                    String country1 = prefs.getString("country1", "");
                    String postalCode = prefs.getString("postalCode", "");
                    String konum = adres1;
                    
                    row.street = konum;
                    row.city = city1;
                    row.state = state1;
                    row.country = country1;
                    row.postalCode = postalCode;
                    row.latitude = uzun1;
                    row.longitude = lat1;

                }
                else {

                    // Without location only street is set; the shorter header in setLabel leaves
                    // out the other location columns.
                    String konum = "-------";
                    
                    row.street = konum;

                }

                row.timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                row.lux = Float.toString(lux);
                // 10.764 lux make one foot-candle, so 1076.4 lx gives 100.0 fc; the W/m2 column is
                // lux times 0.0079, so 1000 lx gives 7.9.
                row.footCandle = Float.toString(lux / 10.764f);
                row.solarIntensity = Float.toString(lux * 0.0079f);
                row.magneticPosition = compassDirection;
                row.phoneTilt = compassDegrees;

                // Seconds since the time stored under lastMilis, e.g. a difference of 2500 ms
                // gives 2.5; with nothing stored the difference counts from 0.
                long lastMilis = prefs.getLong("lastMilis",0);
                long milisTime = System.currentTimeMillis();
                long difference = milisTime - lastMilis;
                float counterMili = (float) difference / 1000;
                row.seconds = Float.toString(counterMili);

                synchronized (rows) {
                    rows.add(row);
                }
           

            }
        }, 0, sampleIntervalMs);
    }

  

    /**
     * Writes every logged row as CSV into a Photometer PRO folder under the shared Downloads
     * directory, using the argument as the file name and overwriting any file of that name. The
     * column set follows switchst1 at export time, not at the time rows were logged.
     */
    @Override
    public void setLabel(String extension) {
        // a bare ".csv" means no file name was given
        if (extension.equals(".csv")) {
            tool.showSaveError();
            return;
        }
        // use StringBuilder to build string
        StringBuilder sb = new StringBuilder();
        int switchst1 = prefs.getInt("switchst1", 0);
        // create csv header
        synchronized (rows) {
        // The lock on rows is held for the whole loop so the Timer task cannot add a row while it
        // is read.
        if (switchst1 == 1) {
            sb.append("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds,Street,City,PostalCode,State,Country,Latitude,Longtitude");
            sb.append('\n');
            for (int i = 0, size = rows.size(); i < size; i++) {
                ContrastAndShadowSolar.ROW row = rows.get(i);
                // Field order follows the header, with PostalCode before State, unlike the order
                // of the ROW fields.
                sb.append(row.timestamp).append(',').append(row.lux).append(',').append(row.footCandle).append(',').append(row.solarIntensity).append(',').append(row.magneticPosition).append(',').append(row.phoneTilt).append(',').append(row.seconds).append(',').append(row.street).append(',').append(row.city).append(',').append(row.postalCode).append(',').append(row.state).append(',').append(row.country).append(',').append(row.latitude).append(',').append(row.longitude).append('\n');
            }
        }
        else {
            sb.append("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds");
            sb.append('\n');
            for (int i = 0, size = rows.size(); i < size; i++) {
                ContrastAndShadowSolar.ROW row = rows.get(i);
            sb.append(row.timestamp).append(',').append(row.lux).append(',').append(row.footCandle).append(',').append(row.solarIntensity).append(',').append(row.magneticPosition).append(',').append(row.phoneTilt).append(',').append(row.seconds).append('\n');
        }
        }
        }
        // mkdirs creates the folder and any missing parents; a folder that could not be made shows
        // up as an IOException from FileWriter below.
        String PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + "Photometer PRO";

        File dir = new File(PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(PATH + "/" + extension);
        try {
            FileWriter out = new FileWriter(file);
            // close runs in finally so the file is released even if append throws, and that
            // exception still reaches the catch below.
            try {
                out.append(sb);
                out.flush();
            } finally {
                out.close();
            }
            
            // The confirmation dialog is built only after the write has succeeded.
            AlertDialog.Builder materialAlertDialogBuilder2 = new AlertDialog.Builder(tool);
            materialAlertDialogBuilder2.setTitle(R.string.app_name);
            materialAlertDialogBuilder2.setIcon(android.R.drawable.ic_dialog_info);
            materialAlertDialogBuilder2.setMessage(R.string.saved);
            materialAlertDialogBuilder2.setPositiveButton(R.string.okay, new DialogClickListener(0));

            materialAlertDialogBuilder2.show();
            
        } catch (IOException e) {
            tool.showSaveError();
            e.printStackTrace();
        }
    }


    @Override
    public void setMode(int i) {
        // Takes effect at the next stopRecording, which reads sampleIntervalMs when scheduling.
        sampleIntervalMs = i;
    }

 




    /**
     * Runs on each light sensor event. The offset is added before the percentage multiplier is
     * applied: raw 100 with offset 5 and multiplier 120 gives (100 + 5) * 1.2 = 126. A stored
     * multiplier of 0, or none, gives 0 lux while the multiplier mode is on.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (tool == null) {
            return;
        }

        float newLux = event.values[0];
        boolean isCalibrated = prefs.getBoolean("CALIBRATED_MODE", false);
        boolean isMultiplierCalib = prefs.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);

        if (isCalibrated) {
            int calibrationValue = prefs.getInt("CALIBRATION_VAL", 0);
            newLux = newLux + (float) calibrationValue;
        }

        if (isMultiplierCalib) {
            int mutiplierValue = prefs.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            newLux = newLux * (.01f * (float) mutiplierValue);
        }


        lux = newLux;

        // Stored under LUXv3 on every event; apply writes to disk asynchronously.
        prefs.edit().putFloat("LUXv3", lux).apply();
        int metric = prefs.getInt("metric", 0);
        // 1 shows foot-candles, anything else lux
        if (metric == 1) {
            tool.binding.unitLabel.setText(R.string.string_fc);

        } else {
            tool.binding.unitLabel.setText(R.string.string_lx);

        }

        // Update measured  and Status
        float displayLux = lux;
        if (metric == 1) {
            displayLux /= 10.764f;
        }
        // Locale.US forces a dot so the split works; only the integer part of the two-decimal text
        // is shown, e.g. 1234.567 becomes "1234.57" and then "1234".
        String luxText = String.format(Locale.US, "%.2f", displayLux).split("\\.")[0];
        tool.binding.luxValue.setText(luxText);

                    // The thresholds are 28 and 14 in foot-candles and 300 and 150 in lux; a value
                    // equal to a threshold falls into the lower band.
                    if (metric == 1) {
                        // foot-candle thresholds
                        if (displayLux > 28) {

                            tool.binding.lightStatus.
                                    setText(
                                            tool.getResources().getString(R.string.sunlight_3));
                        } else if (displayLux > 14) {


                            tool.binding.lightStatus.
                                    setText(
                                            tool.getResources().getString(R.string.daylight_2));
                        } else {


                            tool.binding.lightStatus.
                                    setText(
                                            tool.getResources().getString(R.string.artificial_light_2));
                        }
                    } else {
                        // lux values range
                        if (displayLux > 300) {

                            tool.binding.lightStatus.
                                    setText(
                                            tool.getResources().getString(R.string.sunlight_3));
                        } else if (displayLux > 150) {


                            tool.binding.lightStatus.
                                    setText(
                                            tool.getResources().getString(R.string.daylight_2));
                        } else {


                            tool.binding.lightStatus.
                                    setText(
                                            tool.getResources().getString(R.string.artificial_light_2));
                        }
                    }
                    // The gauge gets the truncated integer text rather than the full value, and
                    // falls back to 0 if that text cannot be parsed.
                    try {
                        tool.binding.gauge.setValue(Double.parseDouble(luxText));
                    }
                    catch (Exception e) {
                        tool.binding.gauge.setValue(0);

                    }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    // Calling this will reset values
    @Override
    public void reset() {
        maxLux = 0.0f;
        minLux = 100000000.0f;
        sampleCount = 0L;
        totalLux = 0.0f;
        synchronized (luxValues) {
            luxValues.clear();
        }
        synchronized (rows) {
            rows.clear();
        }
    }



    @Override
    public float getMinValue() {
        return maxLux;
    }

    @Override
    public float getMaxValue() {
        return totalLux;
    }

    @Override
    public float getPeakValue() {
        return minLux;
    }

    @Override
    public long getElapsedTime() {
        return sampleCount;
    }

    /**
     * Returns the live list the Timer task appends to, not a copy.
     */
    @Override
    public ArrayList getReadings() {
        return luxValues;
    }

}
