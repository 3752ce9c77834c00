/*
 * Measures ambient light for a workshop tool: it reads the light sensor, applies optional
 * calibration, shows the result in lux or foot-candles with a quality rating and a gauge, and
 * stores the lux value in preferences. A second listener turns accelerometer and magnetometer
 * readings into a compass heading and a tilt, kept as strings. While a recording runs, a Timer
 * samples the shared LUX_VALUE and those strings on its own thread, adding CSV rows and sorted
 * readings and updating min, max, sum and count. A later call writes the collected rows to a CSV
 * file in the Downloads folder. The sensor callbacks write the shared fields and the timer task
 * reads them.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves both as the light-sensor listener and as the recording helper behind ISensorHelper, bound
 * to one WorkshopTool whose views it updates.
 */
public class WorkshopSolar implements SensorEventListener, ISensorHelper {
    protected SharedPreferences mSharedPreferences;
    /**
     * Running statistics in lux; MIN starts at 100000000 so the first sample is always lower, and
     * MAX starts at 0 so any non-negative sample is higher.
     */
    public long SAMPLES_NUMBER = 0;
    public float MAX_LUX_VALUE = 0, MIN_LUX_VALUE = 100000000, SUM_LUX_VALUE = 0;
    /**
     * Period in milliseconds of the sampling timer; it is read only when stopRecording schedules
     * the timer.
     */
    public int UPDATE_DELAY = 1000;
    private final WorkshopTool MAbind;
    private String CURRENT_STATE;
    private float LUX_VALUE; //current LUX value from the sensor
    private final SensorManager mSensorManager;
    private final Sensor mLight;
    /**
     * Each orientation event carries only one sensor's values, so the latest accelerometer and
     * magnetometer readings are kept here between events.
     */
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];

    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    /**
     * Both are null until the first orientation event, and saveCSVline copies whatever they hold
     * at that moment.
     */
    String magneticAngle, textangle;
    /**
     * Filled by the timer thread and read when the file is built; both of those places lock on the
     * list itself.
     */
    ArrayList <ROW> CSV_ROWS = new ArrayList<>();
    /**
     * Two-decimal lux samples from the timer, kept sorted ascending after every addition.
     */
    ArrayList<Float> median = new ArrayList<Float>(Arrays.asList());
    private Timer TIMERcounter;
    private SensorEventListener orientationListener;

    /**
     * The orientation listener is registered at once, while the light listener waits for
     * registerSensorListener.
     */
    WorkshopSolar(SensorManager mSensorManager, WorkshopTool addCalibrationItem) {
        this.mSharedPreferences = addCalibrationItem.preferences;
        this.mSensorManager = mSensorManager;
        this.MAbind = addCalibrationItem;
        // getDefaultSensor returns null on a device without a light sensor; a Snackbar on the
        // tool's value view then reports it.
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (mLight != null) {
            LUX_VALUE = 0;
        } else {
            Snackbar.make(addCalibrationItem.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_LONG).show();
        }

        // The listener is stored in the field inside the call so later registration and
        // unregistration use the same instance.
        setListners(mSensorManager, orientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {

                switch (event.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        System.arraycopy(event.values, 0, accelerometerReading,0,accelerometerReading.length);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        System.arraycopy(event.values, 0, magnetometerReading,0,magnetometerReading.length);
                        break;
                }
                // The boolean result of getRotationMatrix is not checked, so orientation is
                // derived from whatever rotationMatrix holds.
                SensorManager.getRotationMatrix(rotationMatrix, null,
                        accelerometerReading, magnetometerReading);
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                // Pitch in degrees; textangle keeps its rounded absolute value, so -35.4 and 35.4
                // both give "35".
                double degrees = Math.toDegrees(orientationAngles[1]);
                // Azimuth in degrees lies between -180 and 180; negatives are moved into 0..360,
                // so -90 becomes 270, which is "W".
                float reverse = (float) (orientationAngles[0] * 180.0F / Math.PI);
                if (reverse < 0) {
                    reverse = (float) 360 + reverse;
                }
                String ret = "";
                // Eight 45-degree sectors centred on each direction, with N covering both ends of
                // the circle; for example 30 gives NE and 200 gives S.
                if ((reverse >= 0) && (reverse <= 22.5)){
                    ret = "N";
                } else if ((reverse > 337.5) && (reverse <= 360)) {
                    ret = "N";
                } else if ((reverse > 22.5) && (reverse <= 67.5)) {
                    ret ="NE";
                } else if ((reverse > 67.5) && (reverse <= 112.5)) {
                    ret = "E";
                } else if ((reverse > 112.5) && (reverse <= 157.5)) {
                    ret ="SE";
                } else if ((reverse > 157.5) && (reverse <= 202.5)) {
                    ret = "S";
                } else if ((reverse > 202.5) && (reverse <= 247.5)) {
                    ret ="SW";
                } else if ((reverse > 247.5) && (reverse <= 292.5)) {
                    ret = "W";
                } else if ((reverse > 292.5) && (reverse <= 337.5)) {
                    ret = "NW";
                }
                // Example: an azimuth of 270.4 gives "270 W".
                magneticAngle = Math.round(reverse)+ " " + ret;
                textangle = Math.abs(Math.round(degrees)) + "";
            }
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        });
    }

    /**
     * Formatting uses the default locale, so the decimal separator can be a comma.
     */
    public String getCurrentPhotoValue() {
        return String.format("%.2f", LUX_VALUE);
    }

    /**
     * Maximum range of the light sensor with one decimal, a resource string when there is no
     * sensor, or empty when no tool is bound.
     */
    public String getSensorRange() {

        if (MAbind == null)
            return "";
        else if (mLight != null)
            return String.format("%.1f", mLight.getMaximumRange());
        else
            return MAbind.getResources().getString(R.string.no_max_range_value);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Order of work: raw value, calibration offset, then multiplier, then conversion for display,
     * preference store, view updates and finally statistics by state.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {


        // 1 selects foot-candles, anything else lux
        boolean imperial = mSharedPreferences.getInt("metric", 0) == 1;

        if (MAbind == null)
            return;
        if (imperial){
            // Shown in foot-candles below: 1076.4 lx gives 100 fc.
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.wor_3_f);
        }
        else{
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.wor_3);
        }

        boolean isCalibrated = mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
        boolean isCalibratedMULTIPLER = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        // The offset is added before the percentage multiplier: raw 200, offset 50 and multiplier
        // 110 give (200 + 50) * 110 * 0.01 = 275 lx.
        if (isCalibrated){
            int calibratedValue = mSharedPreferences.getInt("CALIBRATION_VAL", 0);
            LUX_VALUE = LUX_VALUE + calibratedValue;
        }
        if (isCalibratedMULTIPLER){
            // With multiplier mode on and no stored value, the default 0 makes every reading 0.
            int calibratedValue = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            LUX_VALUE = LUX_VALUE * calibratedValue * (float) 0.01;
        }


        // The reading stays in lux for the chart, the statistics and the CSV rows; only what is shown is in fc.
        float f = imperial ? LUX_VALUE / (float) 10.764 : LUX_VALUE;
        String preFormat = String.format("%.2f", f);
        // Commas become dots so splitting works in comma-decimal locales: "1234,56" gives integer
        // "1234" and decimal ".56"; without a separator both stay empty.
        preFormat = preFormat.replaceAll(",",".");
        String integerPlaces = "";
        String decimalPlaces = "";
        if (preFormat.indexOf(".") > 0) {
            integerPlaces = preFormat.substring(0, preFormat.indexOf("."));
            decimalPlaces = preFormat.substring(preFormat.indexOf("."));
        }
        // The stored value is in lux and includes calibration.
        mSharedPreferences.edit().putFloat("LUXv7", LUX_VALUE).apply();

        // The foot-candle limits of 93 and 56 sit close to the lux limits of 999 and 599 (999 /
        // 10.764 ≈ 92.8 and 599 / 10.764 ≈ 55.6).
        if (imperial){
            if ((f>93)){
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            }else if((f>56)) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            }else{
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            String forLUXLabel = String.format("%.2f", f);
            String frac = "";
            // Only the integer part is shown, so "412.87" appears as "412".
            MAbind.currentValue.setText(frac + integerPlaces );
        }else{
            if ((f>999)){
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            }else if((f>599)) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            }else{
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            String forLUXLabel = String.format("%.2f", f);
            String frac = "";
            MAbind.currentValue.setText(frac + integerPlaces );
        }
        try {
            // The gauge also gets the integer part; an empty string makes Double.valueOf throw,
            // and the gauge then falls back to 0.0.
            MAbind.halfGauge.setValue(Double.valueOf(integerPlaces));
        } catch (Exception e) {
            MAbind.halfGauge.setValue(0.0);
        }


        // In START, every sensor event adds to the statistics on its own, apart from the timer
        // ticks; in RESET they are zeroed again on each event until the state changes.
        if (CURRENT_STATE == ActionStates.START) {
            SAMPLES_NUMBER = SAMPLES_NUMBER + 1;
            if (LUX_VALUE > MAX_LUX_VALUE)
                this.MAX_LUX_VALUE = LUX_VALUE;
            if (LUX_VALUE < MIN_LUX_VALUE)
                MIN_LUX_VALUE = LUX_VALUE;
            SUM_LUX_VALUE = SUM_LUX_VALUE+LUX_VALUE;
        }else
        if (CURRENT_STATE == ActionStates.STOP){

        }else
        if (CURRENT_STATE == ActionStates.RESET){
            MIN_LUX_VALUE = 100000000;
            MAX_LUX_VALUE = 0;
            SAMPLES_NUMBER = 0;
            SUM_LUX_VALUE = 0;
        }
    }

    public void registerSensorListener() {
        // The light sensor is read at the fastest rate, and the orientation listener is registered
        // again with the same instance.
        mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST);
        setListners(mSensorManager, orientationListener);
    }

    /**
     * Takes one row from the current light value and orientation strings; location fields come
     * from preferences only when switchst1 is 1, otherwise the address is "-------" and the rest
     * are empty.
     */
    public void saveCSVline() {

        WorkshopSolar.ROW lineCSV_row = new ROW();

        int switchst = mSharedPreferences.getInt("switchst1", 0);
        String tmp1 = "-------", tmp2 = "", tmp3 = "", tmp4 = "", tmp5 = "", tmp6 = "", tmp7 = "";
        if (switchst == 1) {
            // Commas in the address become spaces because the file separates fields with commas;
            // the other location fields are copied unchanged.
            tmp1 = mSharedPreferences.getString("adres1", "").replace(",", " ");
            tmp3 = mSharedPreferences.getString("latitude1", "");
            tmp4 = mSharedPreferences.getString("longtitude1", "");
            tmp5 = mSharedPreferences.getString("city1", "");
            tmp6 = mSharedPreferences.getString("state1", "");
            tmp7 = mSharedPreferences.getString("country1", "");
            tmp2 = mSharedPreferences.getString("postalCode", "");

        }
        // The timestamp follows the device locale, and its commas are replaced for the same
        // reason.
        lineCSV_row.timestamp = (new Date()).toLocaleString().replace(",", " ");
        lineCSV_row.value_lux = Float.toString(LUX_VALUE);
        // Conversions from lux: fc = lx / 10.764 and W/m2 = lx * 0.0079, so 1000 lx gives about
        // 92.9 fc and 7.9 W/m2.
        lineCSV_row.value_fc = Float.toString(LUX_VALUE / (float) 10.764);
        lineCSV_row.value_w_m2 = Float.toString(LUX_VALUE * (float) 0.0079);
        lineCSV_row.magnetic_degree = magneticAngle;
        lineCSV_row.phone_tilt = textangle;
        lineCSV_row.address = tmp1;
        lineCSV_row.city = tmp5;
        lineCSV_row.state = tmp6;
        lineCSV_row.country = tmp7;
        lineCSV_row.postalCode = tmp2;
        lineCSV_row.latitude = tmp3;
        lineCSV_row.longtitude = tmp4;
        synchronized (CSV_ROWS) {
            CSV_ROWS.add(lineCSV_row);
        }
    }

    /**
     * The accelerometer uses SENSOR_DELAY_NORMAL; the magnetometer uses a sampling period of
     * 600000 microseconds, which is 0.6 s.
     */
    public void setListners(SensorManager mSensorManager, SensorEventListener sensorListener) {
        mSensorManager.registerListener(
                sensorListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(
                sensorListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }

    public void setState(String state) {
        this.CURRENT_STATE = state;
    }

    /**
     * Clears the statistics, rows and readings, then starts a new Timer that fires at once and
     * then every UPDATE_DELAY ms.
     */
    public void stopRecording() {
        if (MAbind == null) {
            return;
        }
        MIN_LUX_VALUE = 100000000;
        MAX_LUX_VALUE = 0;
        SAMPLES_NUMBER = 0;
        SUM_LUX_VALUE = 0;

        CSV_ROWS.clear();
        median.clear();
        TIMERcounter = new Timer();
        TIMERcounter.schedule(new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's background thread: it adds a row first, then updates the
                // same statistics that the sensor callback updates during START.
                saveCSVline();
                SAMPLES_NUMBER = SAMPLES_NUMBER + 1;
                if (LUX_VALUE > MAX_LUX_VALUE)
                    MAX_LUX_VALUE = LUX_VALUE;
                if (LUX_VALUE < MIN_LUX_VALUE)
                    MIN_LUX_VALUE = LUX_VALUE;
                synchronized (median) {
                    // Rounds to two decimals (123.456 * 100 = 12345.6, rounded to 12346, gives
                    // 123.46), then sorts the whole list again on each tick.
                    median.add(Math.round(LUX_VALUE * 100.0F) / 100.0F);

                    Collections.sort(median);
                }


                SUM_LUX_VALUE = SUM_LUX_VALUE + LUX_VALUE;
            }
        }, 0, UPDATE_DELAY);
    }


    public void startRecording() {
        // TIMERcounter is only created by stopRecording, so this must follow a call to it.
        TIMERcounter.cancel();
    }

    public void unregisterSensorListener() {
        // unregisterListener(listener) removes the listener from every sensor it was registered
        // for, so this call and the next remove both listeners completely.
        mSensorManager.unregisterListener(this);
        mSensorManager.unregisterListener(orientationListener);
    }

    public void writeFileOnInternalStorage(String sFileName) {

        // A name that is only the extension writes no file and shows the permission dialog
        // instead.
        if (sFileName.equals(".csv")){
            MAbind.showPermissionDialog();
            return;
        }
        int switchst = mSharedPreferences.getInt("switchst1", 0);
        String mAddress = "";
        // The whole text is built under the list's lock, so the timer cannot add a row during the
        // loop; postal code follows city, both in the header and in each row.
        synchronized (CSV_ROWS) {
        if (switchst == 1) {
            mAddress = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";
            for (WorkshopSolar.ROW rows : CSV_ROWS) {
                mAddress += rows.timestamp + "," + rows.value_lux + "," + rows.value_fc + "," + rows.value_w_m2 + "," + rows.magnetic_degree + "," + rows.phone_tilt + "," + rows.address + "," + rows.city + "," + rows.postalCode + "," + rows.state + "," + rows.country + "," + rows.latitude + "," + rows.longtitude + "\n";
            }
        } else {
            mAddress = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";
            for (WorkshopSolar.ROW rows : CSV_ROWS) {
                mAddress += rows.timestamp + "," + rows.value_lux + "," + rows.value_fc + "," + rows.value_w_m2 + "," + rows.magnetic_degree + "," + rows.phone_tilt + "\n";
            }
        }
        }


        // Files go to "Photometer PRO" in the public Downloads folder; the result of mkdirs is not
        // checked.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
        File myDir = new File(root);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }


        File file = new File(root + "/" + sFileName);
        // An existing file is deleted first; if createNewFile then fails, the stack trace is
        // printed and the FileWriter below is left to fail or succeed.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try (FileWriter writer = new FileWriter(file)) {
            writer.append(mAddress);
            writer.flush();
            writer.close();
            // A completed write shows the GPS dialog, and an IOException shows the permission
            // dialog.
            MAbind.showGpsDialog();
        } catch (IOException e) {
            MAbind.showPermissionDialog();
            e.printStackTrace();
        }

    }

    /**
     * One recorded sample with every column already turned into a string; it is an inner class, so
     * each instance belongs to a WorkshopSolar.
     */
    class ROW {
        public String timestamp;
        public String value_lux;
        public String value_fc;
        public String value_w_m2;
        public String magnetic_degree;

        public String phone_tilt;
        public String address;
        public String city;
        public String state;
        public String country;
        public String postalCode;
        public String latitude;
        public String longtitude;
    }

    // ISensorHelper, for the recording panel: stopRecording begins a run, startRecording ends it.
    @Override public void setMode(int intervalMillis) { UPDATE_DELAY = intervalMillis; }
    /**
     * Clears the same statistics and lists as stopRecording but leaves any running timer as it is.
     */
    @Override public void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; CSV_ROWS.clear(); median.clear(); }
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    /**
     * Returns the live sorted list itself, so the caller sees later additions from the timer
     * thread.
     */
    @Override public ArrayList<Float> getReadings() { return median; }
    /**
     * Writes the collected rows to a CSV file with the given name.
     */
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
