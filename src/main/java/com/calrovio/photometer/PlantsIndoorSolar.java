/*
 * Reads the light sensor, applies optional offset and percentage calibration from shared
 * preferences, and shows the result on the activity's lux text and gauge. A second listener
 * combines accelerometer and magnetometer readings into a compass heading and a tilt string. While
 * a Timer runs, each tick takes the latest lux value, updates count, sum, minimum and maximum, and
 * appends a rounded sample and a ROW of timestamp, unit conversions, orientation and optional
 * location text. setLabel turns the collected rows into CSV in the Downloads folder. Both lists
 * are locked on every add, clear and export because the timer thread writes them.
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
import java.io.Writer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PlantsIndoorSolar implements SensorEventListener,ISensorHelper {

    /**
     * Latest calibrated reading, written by the light callback and read by the timer task;
     * volatile so the timer sees the newest value.
     */
    public volatile   float lux = 0f;
    public volatile   long sampleCount = 0L;
    public volatile   float luxSum = 0f;
    public volatile   float maxLux = 0f;
    /**
     * Starts far above any expected reading so the first sample always replaces it; reset restores
     * the same value.
     */
    public volatile   float minLux = 100000000f;
    public final  SensorManager sensorManager;
    public final  Sensor lightSensor;
    public int intervalMs = 1000;
    public String tilt;
    public String heading;
    /**
     * Last accelerometer and magnetometer vectors; each stays all zero until the first event from
     * its sensor arrives.
     */
    public final  float[] accelValues = new float[3];
    public final  float[] magnetValues = new float[3];
    public final  float[] rotationMatrix = new float[9];
    public final  float[] orientationAngles = new float[3];
    public final ArrayList<Float> luxSamples = new ArrayList<>();
    /**
     * One entry per timer tick, exported as one CSV line by setLabel; guarded by its own monitor.
     */
    public final ArrayList<ROW> rows = new ArrayList<>();
    /**
     * All fields hold preformatted text; location fields are filled only when preference switchst1
     * is 1, otherwise street holds a dash placeholder and the rest stay null.
     */
    public static class ROW{
        public String timestamp;
        public String luxText;
        public String footCandleText;
        public String wattText;
        public String headingText;
        public String tiltText;
        public String secondsText;
        public String  street;
        public String  city;
        public String  state;
        public String  country;
        public String  latitude;
        public String  longitude;
        public String  postalCode;
    }
    public Timer timer;
    public final PlantsIndoorTool activity;
    public final SensorEventListener listene;
    public final SharedPreferences prefs ;
    public PlantsIndoorSolar(SensorManager manager, PlantsIndoorTool  plantsIndoorTool) {
        prefs = plantsIndoorTool.prefs;
        sensorManager = manager;
        activity = plantsIndoorTool;
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        // Without a light sensor the object is still built and the compass still registers; only a
        // snackbar is shown.
        if (lightSensor == null) {
            Snackbar.make(activity.binding.luxValue, activity.binding.luxValue.getResources().getText(R.string.error_no_sensor), 0).show();
        }
        // This listener is kept apart from this class's own onSensorChanged, which treats every
        // event as light. PlantsIndoorTool unregisters it on pause and registers it again on resume.
        listene = new android.hardware.SensorEventListener(){
            @Override
            public final void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
            @Override
            public final void onSensorChanged(SensorEvent event) {
                switch (event.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        System.arraycopy(event.values, 0, accelValues, 0, 3);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        System.arraycopy(event.values, 0, magnetValues, 0, 3);
                        break;
                }

                SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues);
                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                // Tilt (pitch) in degrees
                double tiltAngle = Math.toDegrees(orientationAngles[1]);
                // getOrientation gives azimuth in radians from -pi to pi, so negative values are
                // shifted into 0..360; for example -0.5 rad becomes -28.6 degrees, then 331.4.
                float azimuth = (float) (orientationAngles[0] * 180 / Math.PI);
                if (azimuth < 0) {
                    azimuth += 360;
                }

                // Eight 45-degree sectors centred on the compass points; north wraps around 0, so
                // it is the only sector with two ranges. 331.4 falls in 292.5..337.5 and gives NW,
                // so heading becomes "331 NW".
                String direction = "";
                if ((azimuth >= 0 && azimuth <= 22.5) || (azimuth > 337.5)) {
                    direction = "N";
                } else if (azimuth > 22.5 && azimuth <= 67.5) {
                    direction = "NE";
                } else if (azimuth > 67.5 && azimuth <= 112.5) {
                    direction = "E";
                } else if (azimuth > 112.5 && azimuth <= 157.5) {
                    direction = "SE";
                } else if (azimuth > 157.5 && azimuth <= 202.5) {
                    direction = "S";
                } else if (azimuth > 202.5 && azimuth <= 247.5) {
                    direction = "SW";
                } else if (azimuth > 247.5 && azimuth <= 292.5) {
                    direction = "W";
                } else if (azimuth > 292.5 && azimuth <= 337.5) {
                    direction = "NW";
                }

                heading = Math.round(azimuth) + " " + direction;
                // The pitch sign is dropped, so tilting forward or back by the same angle gives
                // the same text.
                tilt= String.valueOf(Math.abs(Math.round(tiltAngle)));

            }
        };
        registerCompass();
    }

    public void registerCompass() {
        // The accelerometer uses the normal delay constant, while the magnetometer gets a raw
        // sampling period of 600000 microseconds (0.6 s), the integer form registerListener also
        // accepts.
        sensorManager.registerListener(listene, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(listene, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 600000);
    }

    @Override
    public float getPeakValue() {
        return minLux;
    }

    @Override
    public ArrayList<Float> getReadings() {
        return luxSamples;
    }

    /**
     * Cancels the sampling timer; the collected lists and statistics are kept for export.
     */
    @Override
    public void startRecording() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public float getMinValue() {
        return maxLux;
    }

    @Override
    public float getMaxValue() {
        return luxSum;
    }

    @Override
    public long getElapsedTime() {
        return sampleCount;
    }

    /**
     * Clears all statistics and rows, then starts a fresh Timer whose task runs at once and then
     * every intervalMs. intervalMs is read only here, so a later setMode affects only the next
     * start.
     */
    @Override
    public void stopRecording() {
        reset();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                sampleCount++;

                // One copy of lux, so the sensor callback cannot change it between the uses.
                float _lux = lux;
                if (_lux > maxLux) {
                    maxLux = _lux;
                }

                if (_lux < minLux) {
                    minLux = _lux;
                }

                luxSum = luxSum + _lux;
                synchronized (luxSamples) {
                    // Stored with two decimals: 123.456 becomes 12345.6, rounds to 12346, then
                    // 123.46.
                    luxSamples.add(Math.round(_lux * 100.0f) / 100.0f);
                }
                ROW rOW = new ROW();
                // Location text comes from the preferences the activity's geocoder writes, not
                // from a live fix.
                if (prefs.getInt("switchst1", 0) == 1) {

                    // Commas in the street are replaced so the address cannot shift the CSV
                    // columns.
                    rOW.street = prefs.getString("adres1", "").replace(",", " ");
                    rOW.latitude = prefs.getString("latitude1", "");
                    rOW.longitude = prefs.getString("longtitude1", "");
                    rOW.city = prefs.getString("city1", "");
                    rOW.state = prefs.getString("state1", "");
                    rOW.country = prefs.getString("country1", "");
                    rOW.postalCode = prefs.getString("postalCode", "");

                }else {
                    rOW.street="-------";

                }

                LocalDateTime now = LocalDateTime.now();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                String formattedDateTime = now.format(formatter);

                rOW.timestamp=formattedDateTime;
                rOW.luxText=Float.toString(lux);
                // For 1000 lx this gives about 92.9 fc and 7.9 W/m2.
                rOW.footCandleText=Float.toString(lux / 10.764f);
                rOW.wattText = Float.toString(lux * 0.0079f);
                rOW.headingText=heading ;
                rOW.tiltText=tilt ;

                // If lastMilis was never stored it defaults to 0, so the column then holds seconds
                // since the epoch; with a stored value 1500 ms earlier it holds 1.5.
                long lastMilis=prefs.getLong("lastMilis",0);
                long currentTimeMillis = System.currentTimeMillis();

                // Calculate the difference in milliseconds
                long differenceMillis = currentTimeMillis - lastMilis;

                // Convert the difference to seconds as a float
                float differenceSeconds = (float) differenceMillis / 1000.0f;
                rOW.secondsText=Float.toString(differenceSeconds);
                synchronized (rows) {
                    rows.add(rOW);
                }

            }
        }, 0, intervalMs);
    }

    /**
     * Writes the collected rows as CSV to a file named title in Downloads/Photometer PRO,
     * replacing any file of that name. A title of exactly ".csv" is refused with the activity's
     * error dialog before anything is built.
     */
    @Override
    public void setLabel(String title) {

        if (title.equals(".csv")) {
            activity.showSaveError();
            return;
        }

        StringBuilder text = new StringBuilder();

        synchronized (rows) {
        // The header is chosen from the switch state at export time, and each row prints the same
        // columns in the same order as that header.
        if (prefs.getInt("switchst1", 0) == 1){
            text.append("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds,Street,City,PostalCode,State,Country,Latitude,Longtitude\n");
            for (ROW row:rows
                 ) {
                text.append(row.timestamp).append(",").append(row.luxText).append(",").append(row.footCandleText).append(",").append(row.wattText).append(",").append(row.headingText).append(",").append(row.tiltText).append(",").append(row.secondsText).append(",").append(row.street).append(",").append(row.city).append(",").append(row.postalCode).append(",").append(row.state).append(",").append(row.country).append(",").append(row.latitude).append(",").append(row.longitude).append("\n");
            }

        } else {
            text.append("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds\n");

            for (ROW row:rows
                 ) {
                text.append(row.timestamp).append(",").append(row.luxText).append(",").append(row.footCandleText).append(",").append(row.wattText).append(",").append(row.headingText).append(",").append(row.tiltText).append(",").append(row.secondsText).append("\n");
            }

        }


        }

        String baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + "Photometer PRO";
        File folder = new File(baseDir);

        // If the folder cannot be created, FileWriter below fails with an IOException, which shows
        // the error dialog.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        String pathAndName = baseDir + "/" + title;
        File file = new File(pathAndName);

        try (Writer obj = new FileWriter(file)) {

            obj.append(text);

            obj.flush();
            obj.close();
            // The success dialog appears only after the text was written and the writer closed
            // without an exception.
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(R.string.csv_export);
            dialog.setIcon(android.R.drawable.ic_dialog_info);
            dialog.setMessage(R.string.file_saved);
            dialog.setPositiveButton(R.string.button_confirm, new DialogClickListener(12));
            dialog.show();


        } catch (IOException e) {
            activity.showSaveError();
            e.printStackTrace();
        }
    }

    /**
     * Sets the timer period in milliseconds used by the next stopRecording call.
     */
    @Override
    public void setMode(int mode) {
        intervalMs = mode;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used
    }

    /**
     * The first value of each event is the raw reading; calibration is re-read from preferences on
     * every event, so changed settings take effect at once.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if(activity== null){
            return;
        }

        float value = event.values[0];
        boolean isCalibratedMode = prefs.getBoolean("CALIBRATED_MODE", false);
        boolean isCalibratedModeMulti = prefs.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        // Offset calibration first, then the optional percentage multiplier
        if (isCalibratedMode) {
            int calibVal = prefs.getInt("CALIBRATION_VAL", 0);
            value +=calibVal;
        }
        if (isCalibratedModeMulti){
            int calibVal = prefs.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            float multi = calibVal *0.01f;
            value *=multi;
        }
        lux = value;

        prefs.edit().putFloat("LUXv4",lux).apply();
        float luxVal = lux;
        // With metric 1 the display shows foot-candles: 572 lx becomes 53.1 and is printed as
        // "53".
        if (prefs.getInt("metric", 0) == 1) {
            luxVal /= 10.764f;
        }
        String txt = String.format(Locale.US,"%.0f", luxVal);
        activity.binding.luxValue.setText(txt);
        // The gauge is fed the same rounded text the label shows; if parsing fails it falls back
        // to 0.
        try {
            activity.binding.gauge.setValue(Double.parseDouble(txt));
        }catch (Exception e){
            activity.binding.gauge.setValue(0D);
        }
    }

    /**
     * Called at the start of each recording; the lists are cleared under the same locks the timer
     * task uses.
     */
    @Override
    public void reset() {
        luxSum = 0L;
        minLux =  100000000f;
        maxLux = 0L;
        sampleCount = 0L;
        synchronized (luxSamples) {
            luxSamples.clear();
        }
        synchronized (rows) {
            rows.clear();
        }
    }
}
