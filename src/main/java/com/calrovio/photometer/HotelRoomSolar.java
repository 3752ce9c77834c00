/*
 * Reads the light sensor, applies the stored calibration to each reading, and shows it in lux or
 * foot-candles with a rating and a gauge. While the state is START it also keeps a running
 * minimum, maximum, sum and sample count. A second, anonymous listener takes accelerometer and
 * magnetometer events and keeps the latest compass heading and phone tilt as text. A timer started
 * by stopRecording samples the current lux value every UPDATE_DELAY milliseconds, adding a ROW and
 * a rounded value to a sorted list, until startRecording cancels it. writeFileOnInternalStorage
 * turns the rows into CSV text in the public Downloads folder. The lux value, statistics, rows and
 * list are shared with the timer thread, so the light callback, timer task, reset and file writer
 * lock the instance.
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
 * Light-sensor helper that is both the light listener and the recording backend behind
 * ISensorHelper; the orientation listener is a separate object held in orientationListener.
 */
public class HotelRoomSolar implements SensorEventListener, ISensorHelper {

    protected SharedPreferences mSharedPreferences;

    public long SAMPLES_NUMBER = 0;
    public float MAX_LUX_VALUE = 0;
    /**
     * Starts far above any expected reading so that the first sample always becomes the minimum;
     * every reset restores this same value.
     */
    public float MIN_LUX_VALUE = 100000000;
    public float SUM_LUX_VALUE = 0;
    /**
     * Timer period in milliseconds for recorded samples; setMode changes it, and the new value is
     * used the next time stopRecording schedules the timer.
     */
    public int UPDATE_DELAY = 1000;
    private String CURRENT_STATE;
    private final HotelRoomTool MAbind;
    private final SensorManager mSensorManager;
    private final Sensor mLight;
    private float LUX_VALUE;
    private Timer TIMERcounter;
    private SensorEventListener orientationListener;


    /**
     * Latest raw three-axis values, overwritten by each event and combined by getRotationMatrix on
     * every orientation update.
     */
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];
    /**
     * Filled by SensorManager.getOrientation as azimuth, pitch and roll in radians.
     */
    private final float[] orientationAngles = new float[3];

    /**
     * Heading text such as "270 W", and below it the absolute pitch in whole degrees; both are
     * copied into each recorded ROW.
     */
    String magneticAngle;
    String textangle;

    /**
     * Rows collected by the timer task; cleared when a recording starts and on reset.
     */
    ArrayList<ROW> CSV_ROWS = new ArrayList<ROW>();

    //mediana array
    ArrayList<Float> median = new ArrayList<Float>(Arrays.asList());


    /**
     * Looks up the light sensor and shows a Snackbar if there is none, then registers the
     * orientation listener right away at construction.
     */
    HotelRoomSolar(SensorManager sensorManager, HotelRoomTool context) {

        mSharedPreferences = context.prefs;
        mSensorManager = sensorManager;
        MAbind = context;
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (mLight != null) {
            LUX_VALUE = 0;
        } else {
            Snackbar.make(context.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_LONG).show();
        }


        setListners(sensorManager, orientationListener = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                // Each event updates only the array for its own sensor, so the rotation matrix is
                // always built from the latest value of each sensor.
                switch (event.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        System.arraycopy(event.values, 0, accelerometerReading,
                                0, accelerometerReading.length);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        System.arraycopy(event.values, 0, magnetometerReading,
                                0, magnetometerReading.length);
                        break;
                }

                // Update rotation matrix, which is needed to update orientation angles.
                mSensorManager.getRotationMatrix(rotationMatrix, null,
                        accelerometerReading, magnetometerReading);

                mSensorManager.getOrientation(rotationMatrix, orientationAngles);

                float headingDegree = 0.0f;
                double pitch = 0.0;
                String direction = "";

                pitch = Math.toDegrees(orientationAngles[1]);

                // Azimuth in radians runs from -π to π, so this gives -180 to 180 degrees;
                // negatives get 360 added, so -90 becomes 270.
                headingDegree = (float) ((orientationAngles[0] * 180) / 3.141592653589793);

                if (headingDegree < 0) {
                    headingDegree += 360;
                }

                // Eight 45-degree sectors, each centred on a compass point, with north split
                // across both ends of the range; for example, 30 maps to "NE" and 270 to "W".
                if (headingDegree >= 0 && headingDegree <= 22.5) {
                    direction = "N";
                } else if (headingDegree > 22.5 && headingDegree <= 67.5) {
                    direction = "NE";
                } else if (headingDegree > 67.5 && headingDegree <= 112.5) {
                    direction = "E";
                } else if (headingDegree > 112.5 && headingDegree <= 157.5) {
                    direction = "SE";
                } else if (headingDegree > 157.5 && headingDegree <= 202.5) {
                    direction = "S";
                } else if (headingDegree > 202.5 && headingDegree <= 247.5) {
                    direction = "SW";
                } else if (headingDegree > 247.5 && headingDegree <= 292.5) {
                    direction = "W";
                } else if (headingDegree > 292.5 && headingDegree <= 337.5) {
                    direction = "NW";
                } else if (headingDegree > 337.5 && headingDegree <= 360) {
                    direction = "N";
                }

                magneticAngle = Math.round(headingDegree) + " " + direction;
                // Tilt is stored without a sign, so tilting forward or back by 20 degrees both
                // give "20".
                textangle = Math.abs(Math.round(pitch)) + "";

            }
        });
    }


    /**
     * Formats the last calibrated lux value with two decimals, in the default locale.
     */
    public String getCurrentPhotoValue() {
        return String.format("%.2f", this.LUX_VALUE);
    }

    /**
     * Returns the sensor's maximum range with one decimal, a resource string when there is no
     * light sensor, or an empty string when there is no bound tool.
     */
    public String getSensorRange() {

        if (MAbind == null)
            return "";

        if (this.mLight != null) {
            return String.format("%.1f", this.mLight.getMaximumRange());
        }

        return this.MAbind.getResources().getString(R.string.no_max_range_value);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        // A value of 1 selects foot-candles for display; anything else shows lux.
        int has_metric = mSharedPreferences.getInt("metric", 0);

        if (MAbind == null) {
            return;
        }

        if(has_metric==1){
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_hotel_desc_f);
        }else {
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_hotel_desc);
        }

        boolean loadState = mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
        boolean loadStatee = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        // The offset is added before the percentage multiplier is applied: raw 200 with offset 20
        // gives 220, and a multiplier of 110 then gives 220 × 110 × 0.01 = 242.
        if (loadState )
        {
            int calibrationValue = mSharedPreferences.getInt("CALIBRATION_VAL", 0);
            LUX_VALUE += calibrationValue;
        }
        if (loadStatee )
        {
            int calibrationValueXX = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            LUX_VALUE = LUX_VALUE * calibrationValueXX * 0.01F;
        }

        int index = 0;
        String mainPart = "";
        String afterPart = "";
        String displayValue = "";
        float displayFinalFloatValue = 0.0f;
        // The reading stays in lux for the chart, the statistics and the CSV rows; only what is shown is in fc.
        float shown = has_metric == 1 ? LUX_VALUE / 10.764F : LUX_VALUE;
        displayValue = String.format("%.2f", shown);
        // Locales that use a decimal comma would produce "12,34"; the comma is swapped for a dot
        // so the split below and Double.valueOf can read it.
        displayValue = displayValue.replaceAll(",", ".");

        // Splits off the whole-number part, so 123.46 gives mainPart "123"; with no dot at all
        // (NaN or Infinity), mainPart stays empty.
        if (displayValue.indexOf(".") > 0) {
            index = displayValue.indexOf(".");
            mainPart = displayValue.substring(0, index);
            afterPart = displayValue.substring(index);
        }
        // The value is stored after calibration, in lux.
        mSharedPreferences.edit().putFloat("LUXv11", LUX_VALUE).apply();

        displayFinalFloatValue = shown;

        float luxValue = displayFinalFloatValue;

        // The thresholds are in the unit being shown: 538.2 lux is 50 fc, which is above 46 and
        // rates as perfect; in lux the cut-offs are 500 and 150.
        if(has_metric==1) {
            // Rate the reading in foot-candles
            if(luxValue>46){
                this.MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if(luxValue>14){
                this.MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                this.MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }

            displayValue = String.format("%.2f", luxValue);
            // Only the whole-number part is shown in the text view.
            this.MAbind.currentValue.setText("" + mainPart);
        }else{
            // Rate the reading in lux
            if (luxValue > 500) {
                this.MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (luxValue > 150){
                this.MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                this.MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }

            displayValue = String.format("%.2f", luxValue);
            this.MAbind.currentValue.setText("" + mainPart);
        }



        // An empty or unparseable mainPart makes Double.valueOf throw, and the gauge then falls
        // back to 0.
        try {
            MAbind.halfGauge.setValue(Double.valueOf(mainPart));
        } catch (Exception e) {
            MAbind.halfGauge.setValue(0.0);
        }


        // While recording, every light event also feeds the statistics, on top of the timer's
        // samples; a RESET state clears them again on each event.
        if (CURRENT_STATE == ActionStates.START) {
            this.SAMPLES_NUMBER++;

            if (this.LUX_VALUE > this.MAX_LUX_VALUE) {
                MAX_LUX_VALUE = this.LUX_VALUE;
            }

            if (this.LUX_VALUE < this.MIN_LUX_VALUE) {
                MIN_LUX_VALUE = this.LUX_VALUE;
            }

            this.SUM_LUX_VALUE += this.LUX_VALUE;

        } else {
            if (CURRENT_STATE == ActionStates.STOP) {
            } else {
                if (CURRENT_STATE == ActionStates.RESET) {
                    MIN_LUX_VALUE = 100000000;
                    MAX_LUX_VALUE = 0;
                    SAMPLES_NUMBER = 0;
                    SUM_LUX_VALUE = 0;
                }
            }
        }
    }

    /**
     * Registers the light listener at the fastest rate and registers the orientation listener
     * again, so this can follow unregisterSensorListener.
     */
    public void registerSensorListener() {
        mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST);
        setListners(mSensorManager, orientationListener);
    }

    /**
     * One CSV record held as text; the location fields are filled only when the location switch is
     * on.
     */
    class ROW{
        public String timestamp;
        public String value_lux;
        public String value_fc;
        public String value_w_m2;
        public String magnetic_degree;
        public String phone_tilt;
        public String address;
        public String postalCode;
        public String state;
        public String city;
        public String country;
        public String latitude;
        public String longtitude;
    }

    /**
     * Takes a snapshot of the current lux value, heading, tilt and, when "switchst1" is 1, the
     * stored location, and adds it to CSV_ROWS.
     */
    public void saveCSVline(){
        ROW mRow = new ROW();
        String address = "-------";
        String postalCode = "";
        String state = "";
        String longtitude = "";
        String city = "";
        String country = "";
        String latitude = "";
        int loadSwitchValue = mSharedPreferences.getInt("switchst1", 0);
        if (loadSwitchValue == 1){
            // Commas would split the field in the CSV output, so they are replaced with spaces, as
            // in the timestamp below.
            address = mSharedPreferences.getString("adres1", "").replace(",", " ");
            latitude = mSharedPreferences.getString("latitude1", "");
            longtitude = mSharedPreferences.getString("longtitude1", "");
            city = mSharedPreferences.getString("city1", "");
            state = mSharedPreferences.getString("state1", "");
            country = mSharedPreferences.getString("country1", "");
            postalCode = mSharedPreferences.getString("postalCode", "");

        }
        mRow.timestamp = new Date().toLocaleString().replace(",", " ");
        mRow.value_lux = Float.toString(LUX_VALUE);
        // Converts lux to foot-candles and W/m²: 1000 lux gives about 92.9 fc and 7.9 W/m².
        mRow.value_fc = Float.toString(LUX_VALUE/10.764f);

        mRow.value_w_m2 = Float.toString(LUX_VALUE*(0.0079f));



        mRow.magnetic_degree = magneticAngle;
        mRow.phone_tilt = textangle;
        mRow.address = address;
        mRow.city = city;
        mRow.state = state;
        mRow.country = country;
        mRow.postalCode = postalCode;
        mRow.latitude = latitude;
        mRow.longtitude = longtitude;
        
        this.CSV_ROWS.add(mRow);
    }


    public void setListners(SensorManager sensorManager, SensorEventListener listener) {

        // Both orientation sensors report to the same listener; the magnetometer is given a
        // sampling period of 600000 microseconds, or 0.6 s.
        sensorManager.registerListener(listener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(listener,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }

    public void setState(String state) {
        CURRENT_STATE = state;
    }

    /**
     * Clears the statistics, rows and list, then samples at once and then every UPDATE_DELAY ms on
     * the Timer's background thread.
     */
    public synchronized void stopRecording() {

        if (MAbind == null) {
            return;
        }
        this.MIN_LUX_VALUE = 100000000;
        this.MAX_LUX_VALUE = 0;
        this.SAMPLES_NUMBER = 0;
        this.SUM_LUX_VALUE = 0;

        this.CSV_ROWS.clear();
        median.clear();

        this.TIMERcounter = new Timer();
        this.TIMERcounter.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs off the sensor thread, so it takes the same lock as
                // onSensorChanged to read LUX_VALUE and update the shared statistics.
                synchronized (HotelRoomSolar.this) {
                saveCSVline();

                SAMPLES_NUMBER++;

                if (LUX_VALUE > MAX_LUX_VALUE) {
                    MAX_LUX_VALUE = LUX_VALUE;
                }

                if (LUX_VALUE < MIN_LUX_VALUE) {
                    MIN_LUX_VALUE = LUX_VALUE;
                }

                synchronized (median) {
                    // Rounds to two decimals, so 123.456 becomes 12346 / 100 = 123.46; the list is
                    // sorted again after each add, so it always stays in ascending order.
                    median.add(Math.round(LUX_VALUE * 100) / 100.0F);
                    Collections.sort(median);
                }

                SUM_LUX_VALUE += LUX_VALUE;
                }
            }
        }, 0, this.UPDATE_DELAY);
    }

    public void startRecording() {
        // TIMERcounter is only assigned in stopRecording, which must therefore have run first.
        TIMERcounter.cancel();
    }

    /**
     * Removes this object from every sensor it listens to, and removes the orientation listener as
     * well.
     */
    public void unregisterSensorListener() {
        mSensorManager.unregisterListener(this);
        mSensorManager.unregisterListener(orientationListener);
    }

    /**
     * Builds the whole CSV in memory, writes it to Downloads/Photometer PRO/file_name in place of
     * any existing file, then shows the first dialog on success or the second on an IOException.
     */
    public synchronized void writeFileOnInternalStorage(String file_name) {

        // A name with nothing before the extension is refused with the second dialog, and no file
        // is written.
        if(file_name.equals(".csv")){
            MAbind.showSecondDialog();
            return;
        }

        String resultText = "";
        int loadSwitchState = mSharedPreferences.getInt("switchst1", 0);
        // With the location switch on, the header and each row carry 13 columns, with street,
        // city, postal code, state, country and coordinates after the tilt; otherwise there are 6
        // columns.
        if (loadSwitchState == 1){
            String FIRST_LINE = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";
            String CSV_TEXT = FIRST_LINE;
            for (ROW mROW : CSV_ROWS) {
                CSV_TEXT += mROW.timestamp + "," + mROW.value_lux + "," + mROW.value_fc + "," + mROW.value_w_m2 + "," + mROW.magnetic_degree + "," + mROW.phone_tilt + "," + mROW.address + "," + mROW.city + "," + mROW.postalCode + "," + mROW.state + "," + mROW.country + "," + mROW.latitude + "," + mROW.longtitude + "\n";
            }
            resultText = CSV_TEXT;

        }else{

            String FIRST_LINE = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";
            String CSV_TEXT = FIRST_LINE;
            for (ROW mROW : CSV_ROWS) {
                CSV_TEXT += mROW.timestamp + "," + mROW.value_lux + "," + mROW.value_fc + "," + mROW.value_w_m2 + "," + mROW.magnetic_degree + "," + mROW.phone_tilt + "\n";
            }
            resultText = CSV_TEXT ;

        }

        final String DOWNLOAD_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String pathToSave = DOWNLOAD_DIR_PATH + "/Photometer PRO";

        File appDirectory = new File(pathToSave);
        if(! appDirectory.exists()){
            appDirectory.mkdirs();
        }


        File file = new File(pathToSave + "/" + file_name);
        if (file.exists()) {
            file.delete();
        }

        // A failure here is only printed; the FileWriter below still tries to create and write the
        // file.
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try (FileWriter out = new FileWriter(file)) {
            out.append(resultText);
            out.flush();
            out.close();
            MAbind.showFirstDialog();
        } catch (IOException e) {
            MAbind.showSecondDialog();
            e.printStackTrace();
        }
    }

    // ISensorHelper, for the recording panel: stopRecording begins a run, startRecording ends it.
    @Override public void setMode(int intervalMillis) { UPDATE_DELAY = intervalMillis; }
    /**
     * Clears the same statistics as stopRecording, and also the rows and the sorted list, without
     * touching the timer.
     */
    @Override public synchronized void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; CSV_ROWS.clear(); median.clear(); }
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    /**
     * Hands out the live list that the timer task sorts while holding its lock on the list.
     */
    @Override public ArrayList<Float> getReadings() { return median; }
    /**
     * The label is used as the CSV file name.
     */
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
