/*
 * Shows the ambient light level from the light sensor on the activity's gauge, text views and
 * quality rating, and builds a compass bearing and tilt from the accelerometer and magnetometer.
 * Each light event is corrected by the offset and percentage calibration stored in
 * SharedPreferences. When the state is START, the same event also updates the min, max, sum and
 * count statistics. A Timer started by stopRecording samples the latest reading every UPDATE_DELAY
 * milliseconds into CSV_ROWS and a sorted list, which writeFileOnInternalStorage later writes out
 * as CSV. LUX_VALUE and the two orientation strings are written by sensor callbacks and read by
 * the timer thread, and CSV_ROWS is locked wherever it is touched.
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

public class KitchenSolar implements SensorEventListener, ISensorHelper {

    protected SharedPreferences mSharedPreferences;
    public float MAX_LUX_VALUE = 0;
    /**
     * Starts far above any expected reading so the first sample always becomes the minimum; every
     * reset path restores this same value.
     */
    public float MIN_LUX_VALUE = 100000000;
    public long SAMPLES_NUMBER = 0;
    public float SUM_LUX_VALUE = 0;
    /**
     * Timer period in milliseconds; setMode changes it, and it only takes effect the next time
     * stopRecording schedules a timer.
     */
    public int UPDATE_DELAY = 1000;
    private final KitchenTool MAbind;
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    private final Sensor mLight;
    ArrayList<ROW> CSV_ROWS = new ArrayList<ROW>();
    /**
     * Holds readings rounded to two decimals and kept in ascending order after every insert.
     */
    ArrayList<Float> median = new ArrayList<Float>(Arrays.<Float>asList());
    String magneticAngle;
    String textangle;
    private String CURRENT_STATE;
    private float LUX_VALUE;
    private final SensorManager mSensorManager;
    private Timer TIMERcounter;
    private SensorEventListener mOrientationListener;

    /**
     * The orientation listener is registered here, but the light listener is registered only by
     * registerSensorListener.
     */
    KitchenSolar(SensorManager pSensorManager, KitchenTool Activity) {
        mSharedPreferences = Activity.preferences;
        mSensorManager = pSensorManager;
        MAbind = Activity;
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // A missing light sensor only shows a Snackbar; the object is still built and mLight stays
        // null.
        if (mLight != null){
            LUX_VALUE = 0;
        }
        else {
            Snackbar.make(Activity.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_LONG).show();
        }
        setListners(mSensorManager, mOrientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Keep the latest accelerometer and magnetometer readings.
                switch(event.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        // Only the first three values (x, y, z) are copied, so the arrays always
                        // keep their fixed length of 3.
                        System.arraycopy(event.values, 0, accelerometerReading,
                                0, accelerometerReading.length);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        System.arraycopy(event.values, 0, magnetometerReading,
                                0, magnetometerReading.length);
                        break;
                }


                // Rotation matrix based on current readings from accelerometer and magnetometer.
                SensorManager.getRotationMatrix(rotationMatrix, null,
                        accelerometerReading, magnetometerReading);

                // Express the updated rotation matrix as three orientation angles.
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                // Index 1 of getOrientation is pitch in radians; it is converted to degrees here.
                double pitch = Math.toDegrees(orientationAngles[1]);


                // Azimuth arrives in radians from -π to π, so degrees run from -180 to 180; adding
                // 360 to negatives maps them to 0..360, e.g. -90 becomes 270.
                float azimuth = (float) (180 * orientationAngles[0] / Math.PI);
                if (azimuth < 0f) {
                    azimuth += 360;
                }
                String text = "";

                // Eight 45° sectors centred on the compass points; N is split across both ends of
                // the range, e.g. 350 gives N, 30 gives NE and 270 gives W.
                if (azimuth >= 0 && azimuth <= 22.5) {
                    text = "N";
                } else if (azimuth > 337.5 && azimuth <= 360) {
                    text = "N";
                } else if (azimuth > 22.5 && azimuth <= 67.5) {
                    text = "NE";
                } else if (azimuth > 67.5 && azimuth <= 112.5) {
                    text = "E";
                } else if (azimuth > 112.5 && azimuth <= 157.5) {
                    text = "SE";
                } else if (azimuth > 157.5 && azimuth <= 202.5) {
                    text = "S";
                } else if (azimuth > 202.5 && azimuth <= 247.5) {
                    text = "SW";
                } else if (azimuth > 247.5 && azimuth <= 292.5) {
                    text = "W";
                } else if (azimuth > 292.5 && azimuth <= 337.5) {
                    text = "NW";
                }

                // For example an azimuth of 271.4 gives "271 W".
                magneticAngle = Math.round(azimuth) + " " + text;
                // Tilt is stored unsigned, e.g. a pitch of -42.6 gives "43".
                textangle = Math.abs(Math.round(pitch))+"";

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        });
    }

    public String getCurrentPhotoValue() {
        // Formats with the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", LUX_VALUE);
    }

    public String getSensorRange() {
        if (MAbind == null) return "";
        // Reports the sensor's maximum range with one decimal, or a fallback string when no light
        // sensor exists.
        if (mLight != null)
            return String.format("%.1f", mLight.getMaximumRange());
        else return MAbind.getResources().getString(R.string.no_max_range_value);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A "metric" value of 1 selects foot-candles for display; any other value means lux.
        int luxmeterUnits = mSharedPreferences.getInt("metric",0);
        if (MAbind == null) return;
        if(luxmeterUnits==1) {
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_kitchen_desc_f);
        }
        else {
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_kitchen_desc);


        }
        // The offset is applied before the percentage, e.g. a reading of 500 with offset 20 and
        // multiplier 90 gives (500+20)*90*0.01 = 468. A missing multiplier value reads as 0 and
        // turns the reading into 0.
        boolean CALIBRATED_MODE = mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
        boolean CALIBRATED_MODE_MULTIPLIER = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        if (CALIBRATED_MODE) {
            int CALIBRATION_VAL = mSharedPreferences.getInt("CALIBRATION_VAL",0);
            LUX_VALUE += CALIBRATION_VAL;

        }
        if (CALIBRATED_MODE_MULTIPLIER) {
            int CALIBRATION_VAL = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            LUX_VALUE = LUX_VALUE * CALIBRATION_VAL * 0.01f;

        }
        // Some locales format with a decimal comma. It is turned into "." so the split below finds
        // the integer part. For example, "123,45" gives leftPart "123".
        // The reading stays in lux for the chart, the statistics and the CSV rows; only what is shown is in fc.
        float shown = luxmeterUnits == 1 ? LUX_VALUE / 10.764F : LUX_VALUE;
        String currentText = String.format("%.2f", shown).replaceAll(",",".");
        String leftPart;
        String rightPart ;
        // For "468.00" leftPart is "468" and rightPart ".00"; with no "." both stay empty.
        if (currentText.indexOf(".") >0) {
            leftPart = currentText.substring(0,currentText.indexOf("."));
            rightPart = currentText.substring(currentText.indexOf("."));
        } else {
            leftPart = "";
            rightPart = "";
        }
        // The calibrated lux value is saved under "LUXv5" on every event.
        mSharedPreferences.edit().putFloat("LUXv5", LUX_VALUE).apply();
        if (luxmeterUnits==1) {
            // Foot-candle thresholds 70 and 28 sit close to the lux thresholds 750 and 300 divided
            // by 10.764 (about 69.7 and 27.9).
            if (shown > 70) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (shown > 28) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            String currentText2 = String.format("%.2f", LUX_VALUE);
            // Only the integer part of the shown value is displayed.
            MAbind.currentValue.setText(leftPart+"");
        } else {
            if (LUX_VALUE > 750) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (LUX_VALUE > 300) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            String currentText2 = String.format("%.2f", LUX_VALUE);
            MAbind.currentValue.setText(leftPart+"");
        }
        try{
            // An empty leftPart makes Double.valueOf throw, which sets the gauge to 0.
            MAbind.halfGauge.setValue(Double.valueOf(leftPart.toString()));
        } catch(Exception e) {
            MAbind.halfGauge.setValue(0.0);
        }


        // The state is compared by identity with the ActionStates constants, so setState must be
        // given those same String objects.
        if (CURRENT_STATE == ActionStates.START) {
            SAMPLES_NUMBER++;
            if (LUX_VALUE > MAX_LUX_VALUE) MAX_LUX_VALUE = LUX_VALUE;
            if (LUX_VALUE < MIN_LUX_VALUE) MIN_LUX_VALUE = LUX_VALUE;
            SUM_LUX_VALUE += LUX_VALUE;
        } else if (CURRENT_STATE == ActionStates.STOP) {

        } else if (CURRENT_STATE == ActionStates.RESET){
            // While the state stays RESET, the statistics are cleared again on every light event.
            MIN_LUX_VALUE = 100000000;  MAX_LUX_VALUE = 0;  SAMPLES_NUMBER=0; SUM_LUX_VALUE = 0;
        }


    }

    public void registerSensorListener() {
        // The orientation listener is registered again here with the same rates as in the
        // constructor.
        mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST);
        setListners(mSensorManager, mOrientationListener);
    }

    public void saveCSVline() {
        ROW row = new ROW();
        // A "switchst1" value of 1 copies the saved address and coordinates into the row;
        // otherwise the street becomes "-------" and the other location fields are empty.
        int switchst = mSharedPreferences.getInt("switchst1",0);
        String street="";
        String longtitude="";
        String latitude="";
        String city="";
        String state="";
        String postalCode="";

        String country="";
        if (switchst==1){
            street = mSharedPreferences.getString("adres1","");
            latitude = mSharedPreferences.getString("latitude1","");
            longtitude = mSharedPreferences.getString("longtitude1","");
            city = mSharedPreferences.getString("city1","");
            state = mSharedPreferences.getString("state1","");
            country = mSharedPreferences.getString("country1","");
            postalCode= mSharedPreferences.getString("postalCode","");

        }else {
            postalCode="";
            street = "-------";
            longtitude = "";
            latitude = "";
            city = "";
            state = "";
            country = "";
        }


        // Commas in the locale date string are replaced with spaces so the timestamp stays in one
        // CSV column.
        row.timestamp = new Date().toLocaleString().replace(",", " ");
        row.value_lux = Float.toString(LUX_VALUE);
        // Uses 10.764 lux per foot-candle and 0.0079 W/m² per lux, e.g. 500 lx gives about 46.45
        // fc and 3.95 W/m².
        row.value_fc = Float.toString(LUX_VALUE / 10.764F);
        row.value_w_m2 = Float.toString(LUX_VALUE * 0.0079f);
        // Both orientation strings are null until the first orientation event arrives.
        row.magnetic_degree = magneticAngle;
        row.phone_tilt= textangle;

        row.address = street;
        row.city = city;
        row.state = state;
        row.country= country;
        row.postalCode = postalCode;

        row.latitude = latitude;
        row.longtitude = longtitude;
        // The lock is needed because rows are added on the timer thread while the file writer
        // iterates the list.
        synchronized (CSV_ROWS) { CSV_ROWS.add(row); }
    }
    public void setListners(SensorManager mSensorManager, SensorEventListener listener){
        mSensorManager.registerListener(listener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // Magnetometer sampling period in microseconds.
        mSensorManager.registerListener(listener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }
    /**
     * Controls which branch of onSensorChanged's statistics step runs.
     */
    public void setState(String currentState) {
        CURRENT_STATE = currentState;
    }

    public void stopRecording() {
        if (MAbind == null) return;
        // Clears the statistics and buffers before the run begins, so each run starts empty.
        MIN_LUX_VALUE = 100000000;  MAX_LUX_VALUE = 0;  SAMPLES_NUMBER=0; SUM_LUX_VALUE = 0;
        CSV_ROWS.clear();
        median.clear();

        // Each call creates a fresh Timer that starts at once and repeats every UPDATE_DELAY ms;
        // the field then refers only to the newest one.
        TIMERcounter = new Timer();
        TIMERcounter.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                saveCSVline();
                SAMPLES_NUMBER++;
                if (LUX_VALUE > MAX_LUX_VALUE)
                    MAX_LUX_VALUE = (float) (LUX_VALUE);
                if (LUX_VALUE < MIN_LUX_VALUE) MIN_LUX_VALUE = (float)LUX_VALUE;
                // Rounds to two decimals, e.g. 123.456 becomes 12345.6, rounds to 12346, and ends
                // as 123.46.
                float number = LUX_VALUE *100;
                float rounded  = (Math.round(number))/100.00f;
                synchronized (median) {
                    median.add(rounded);
                    // Sorting after each insert keeps the list ascending, so readers can take the
                    // middle element as the median.
                    Collections.sort(median);
                }
                SUM_LUX_VALUE += LUX_VALUE;
            }
        }, 0, UPDATE_DELAY);
    }

    /**
     * stopRecording must run first, or TIMERcounter is null.
     */
    public void startRecording() {
        // Cancelling stops the later ticks; a task that is already running is allowed to finish.
        TIMERcounter.cancel();
    }

    public void unregisterSensorListener() {
        mSensorManager.unregisterListener(this);
        mSensorManager.unregisterListener(mOrientationListener);
    }

    public void writeFileOnInternalStorage(String mytextbox){
        // A name that is only ".csv" means no name was entered, so the error dialog is shown and
        // nothing is written.
        if (mytextbox.equals(".csv")) {
            MAbind.showSecondDialog();
            return;
        }
        String dataString = "";
        synchronized (CSV_ROWS) {
        // The header and columns follow the current "switchst1" setting, not the setting in force
        // when each row was recorded.
        if(mSharedPreferences.getInt("switchst1",0)==1) {
            dataString = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";
            for (ROW row : CSV_ROWS)
                dataString += row.timestamp + "," +
                        row.value_lux + "," +
                        row.value_fc + "," +
                        row.value_w_m2 + "," +
                        row.magnetic_degree + "," +
                        row.phone_tilt + "," +
                        row.address.replace(",", " ") + "," +
                        row.city + "," +
                        row.postalCode + "," +
                        row.state + "," +
                        row.country + "," +
                        row.latitude + "," +
                        row.longtitude + "\n";
        }else {
            dataString = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";
            for (ROW row : CSV_ROWS)
                dataString += row.timestamp + "," +
                        row.value_lux +  "," +
                        row.value_fc + "," +
                        row.value_w_m2 + "," +
                        row.magnetic_degree + "," +
                        row.phone_tilt + "\n";
        }
        }

        // Files go to a "Photometer PRO" folder under the public Downloads directory, created when
        // missing.
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/Photometer PRO";
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folderPath +"/"+ mytextbox);
        // An existing file of the same name is deleted and recreated, so each export replaces the
        // earlier one.
        if (file.exists()) file.delete();
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        try (FileWriter writer = new FileWriter(file)) {


            writer.append(dataString);

            writer.flush();
            writer.close();
            // The success dialog is shown only after the write succeeds; any IOException shows the
            // error dialog.
            MAbind.showFirstDialog();
        } catch (IOException e) {

            MAbind.showSecondDialog();
            e.printStackTrace();
        }
    }

    /**
     * One sampled CSV line, with every value already formatted as text.
     */
    class ROW {
        public String address;
        public String latitude;
        public String longtitude;
        public String timestamp;
        public String value_lux;
        public String value_fc;
        public String magnetic_degree;
        public String value_w_m2;
        public String phone_tilt;
        public String city;
        public String country;
        public String state;
        public String postalCode;
    }

    // ISensorHelper, for the recording panel: stopRecording begins a run, startRecording ends it.
    @Override public void setMode(int intervalMillis) { UPDATE_DELAY = intervalMillis; }
    /**
     * Clears the statistics and both buffers, the same steps stopRecording performs before
     * scheduling its timer.
     */
    @Override public void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; synchronized (CSV_ROWS) { CSV_ROWS.clear(); } median.clear(); }
    /**
     * Returns the sample count, which grows by one each timer tick and each START-state light
     * event.
     */
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    /**
     * Returns the live list, which the timer thread keeps appending to and sorting while it holds
     * the list's lock.
     */
    @Override public ArrayList<Float> getReadings() { return median; }
    /**
     * The label is used as the file name for the CSV export.
     */
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
