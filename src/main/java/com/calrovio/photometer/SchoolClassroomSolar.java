/*
 * Reads the light sensor, applies stored calibration and shows the result in lux or foot-candles
 * with a pass/fail verdict, while a second listener turns accelerometer and magnetometer data into
 * a compass direction and a tilt angle. Each light event updates LUX_VALUE, the bound
 * SchoolClassroomTool's views and, when the state is START, the min/max/sum statistics. A Timer
 * begun by stopRecording copies the latest LUX_VALUE and angles every UPDATE_DELAY ms into CSV
 * rows and a sorted list, and startRecording cancels it. writeFileOnInternalStorage turns the
 * collected rows into a CSV file in the public Downloads folder. The timer thread and the sensor
 * callbacks share the lux and statistics fields.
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

public class SchoolClassroomSolar implements SensorEventListener, ISensorHelper {

    public long SAMPLES_NUMBER = 0;
    public float MAX_LUX_VALUE = 0;
    /**
     * Starts far above any real reading so the first sample always becomes the minimum; every
     * reset path restores this same value.
     */
    public float MIN_LUX_VALUE = 100000000;
    public float SUM_LUX_VALUE = 0;
    /**
     * Period in milliseconds of the recording timer; setMode changes it, but only a timer created
     * afterwards by stopRecording uses the new value.
     */
    public int UPDATE_DELAY = 1000;
    /**
     * Filled by the timer with readings rounded to two decimals and kept sorted ascending, so
     * getReadings hands out an ordered list.
     */
    ArrayList<Float> median;
    protected SharedPreferences mSharedPreferences;
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    /**
     * Written by the timer thread and read when the file is built; both sides lock on this list
     * itself.
     */
    ArrayList<ROW> CSV_ROWS = new ArrayList<ROW>();
    private SensorManager mSensorManager;
    private Sensor mLight;
    private SchoolClassroomTool MAbind;
    private float LUX_VALUE;
    private Timer TIMERcounter;
    private String CURRENT_STATE;
    private SensorEventListener orientationListener;
    /**
     * Set by the orientation listener, for example "270 W", and copied into each CSV row; it stays
     * null until both orientation sensors have reported at least once.
     */
    String magneticAngle;
    String textangle;


    /**
     * If there is no light sensor, a snackbar is shown and LUX_VALUE keeps its default 0, so the
     * display and recordings show zero.
     */
    SchoolClassroomSolar(SensorManager mg, SchoolClassroomTool quantumTool) {
        median = new ArrayList<Float>(Arrays.asList());
        mSharedPreferences = quantumTool.preferences;
        mSensorManager = mg;
        MAbind = quantumTool;
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (mLight != null) {
            this.LUX_VALUE = 0;
        } else {
            String message = "Sorry. I can't open your light sensor ;(";
            Snackbar snackbar = Snackbar.make(quantumTool.currentValue, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }

        // The anonymous listener is kept in orientationListener so registerSensorListener can
        // register it again and unregisterSensorListener can remove it.
        setListners(mg, orientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                switch (sensorEvent.sensor.getType()) {
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        System.arraycopy(sensorEvent.values, 0, magnetometerReading,
                                0, magnetometerReading.length);
                        break;
                    case Sensor.TYPE_ACCELEROMETER:
                        System.arraycopy(sensorEvent.values, 0, accelerometerReading,
                                0, accelerometerReading.length);
                        break;
                }

                // Both readings are cached, so the matrix is rebuilt from the latest copy of each
                // whenever either sensor reports.
                SensorManager.getRotationMatrix(rotationMatrix, null,
                        accelerometerReading, magnetometerReading);

                // Express the updated rotation matrix as three orientation angles.
                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                // Pitch gives the phone tilt, azimuth (in degrees) gives the compass direction.
                double currentDegree = Math.toDegrees(orientationAngles[1]);
                // Azimuth converted from radians to degrees lies in -180..180; adding 360 to
                // negatives maps it to 0..360, so -90 becomes 270.
                float radianValue = (float) (orientationAngles[0]*180/Math.PI);
                if (radianValue<0) {
                    radianValue+=360;
                }
                String magnetic = "";
                // Eight 45-degree sectors centred on each direction; 270 falls in 247.5..292.5 and
                // gives "W", and 350 gives "N".
                if (radianValue >=0 && radianValue<=22.5 || radianValue >337.5 && radianValue<=360) { magnetic = "N"; }
                else if (radianValue >22.5 && radianValue<=67.5) {magnetic = "NE";}
                else if (radianValue >67.5 && radianValue<=112.5) {magnetic = "E";}
                else if (radianValue >112.5 && radianValue<=157.5) {magnetic = "SE";}
                else if (radianValue >157.5 && radianValue<=202.5) {magnetic = "S";}
                else if (radianValue >202.5 && radianValue<=247.5) {magnetic = "SW";}
                else if (radianValue >247.5 && radianValue<=292.5) {magnetic = "W";}
                else if (radianValue >292.5 && radianValue<=337.5) {magnetic = "NW";}
                magneticAngle =  Math.round(radianValue)+" "+magnetic;
                // Pitch in degrees, rounded and made positive, so tilting the phone either way
                // gives the same number.
                textangle = Math.abs(Math.round(currentDegree)) + "";
            }
            @Override
            public void onAccuracyChanged(Sensor sensor, int i) { }

        });
    }

    public String getCurrentPhotoValue() {
        return String.format("%.2f", this.LUX_VALUE);
    }

    public String getSensorRange() {

        if (this.MAbind == null) {
            return "";
        }
        if (this.mLight != null) {
            return String.format("%.1f", this.mLight.getMaximumRange());
        } else {
            return this.MAbind.getResources().getString(R.string.no_max_range_value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        return;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Preference read before the null check; any value other than 1 means lux mode.
        int isMetricActive = mSharedPreferences.getInt("metric", 0);
        if (this.MAbind == null)
            return;

        // value 1 means foot-candles are shown instead of lux
        if (isMetricActive == 1) {
            LUX_VALUE = (event.values[0]);
            MAbind.description.setText(R.string.sch_3_f);
        } else {
            LUX_VALUE = (event.values[0]);
            MAbind.description.setText(R.string.sch_3);
        }

        boolean calibrated = mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
        boolean calibratedMultiplier = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        int cal = 0;
        int calMultiplier = 0;
        // The offset is added before the multiplier is applied, so it is scaled too. With offset
        // 10, multiplier 150 and a raw 200 lx: (200 + 10) * 150 * 0.01 = 315 lx.
        if (calibrated == true){
            cal = mSharedPreferences.getInt("CALIBRATION_VAL", 0);
            LUX_VALUE+=cal;
        }
        if (calibratedMultiplier == true){
            calMultiplier = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            LUX_VALUE = LUX_VALUE * calMultiplier*0.01f;
        }
        // Locales with a comma decimal separator format "1234,56"; it is turned into "1234.56",
        // then cut to "1234". With no dot, luxTextInt stays empty.
        // The reading stays in lux for the chart, the statistics and the CSV rows; only what is shown is in fc.
        float shown = isMetricActive == 1 ? LUX_VALUE / 10.764f : LUX_VALUE;
        String luxText = String.format("%.2f", shown).replaceAll(",",".");
        String luxTextInt = "";
        if (luxText.indexOf(".")>0) {
            luxTextInt = luxText.substring(0, luxText.indexOf("."));
        }

        // Stores the calibrated lux value, not the foot-candle value, and writes it asynchronously
        // through apply.
        mSharedPreferences.edit().putFloat("LUXv9", LUX_VALUE).apply();

        // The verdict uses a threshold in each unit: above 249 lx, or above 23 fc, which is about
        // 247.6 lx, counts as good lighting.
        if (this.LUX_VALUE > 249 && isMetricActive != 1|| shown > 23 && isMetricActive == 1) {
            MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
        } else {
            MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
        }
        if (isMetricActive == 1){
            MAbind.currentValue.setText("" + luxTextInt);
        } else {
            MAbind.currentValue.setText("" + luxTextInt);
        }
        try {
            // The gauge receives only the whole-number part; when luxTextInt is empty the parse
            // throws and the gauge falls back to 0.
            MAbind.halfGauge.setValue(Double.valueOf(luxTextInt));

        } catch (Exception e){
            MAbind.halfGauge.setValue(0);
        }
        // Sensor events add to the statistics only in START; RESET clears them on every event for
        // as long as that state holds.
        if (CURRENT_STATE == ActionStates.START) {
            this.SAMPLES_NUMBER += 1;
            if (this.LUX_VALUE > this.MAX_LUX_VALUE) {
                this.MAX_LUX_VALUE = this.LUX_VALUE;
            }
            if (this.LUX_VALUE < this.MIN_LUX_VALUE) {
                this.MIN_LUX_VALUE = this.LUX_VALUE;
            }
            this.SUM_LUX_VALUE += LUX_VALUE;

        } else if (CURRENT_STATE == ActionStates.STOP) {
            // statistics are kept unchanged while stopped
        } else if (CURRENT_STATE == ActionStates.RESET ) {
            // Reset the state
            this.MIN_LUX_VALUE = 100000000;
            this.MAX_LUX_VALUE = 0;
            this.SAMPLES_NUMBER = 0;
            this.SUM_LUX_VALUE = 0;
        }

    }

    public void registerSensorListener() {
        this.mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST);
        setListners(this.mSensorManager, orientationListener);
    }

    /**
     * Takes a snapshot of the current calibrated value and the latest angles; it is called on the
     * timer thread.
     */
    public void saveCSVline() {
        ROW row = new ROW();
        int switchState = mSharedPreferences.getInt("switchst1", 0);
        String adres = "-------";
        String latitude = "";
        String postalCode = "";
        String longtitude = "";
        String city = "";
        String country = "";
        String state = "";
        if (switchState == 1){
         // Commas in the address are replaced with spaces so they do not split the row into extra
         // CSV columns.
         adres = mSharedPreferences.getString("adres1", "").replace(",", " ");
         latitude = mSharedPreferences.getString("latitude1", "");
         longtitude = mSharedPreferences.getString("longtitude1", "");
         city = mSharedPreferences.getString("city1", "");
            state = mSharedPreferences.getString("state1", "");
            country = mSharedPreferences.getString("country1", "");
            postalCode = mSharedPreferences.getString("postalCode", "");

        }
        // The timestamp gets the same treatment, because the locale format can contain a comma
        // between date and time.
        row.timestamp = new Date().toLocaleString().replace(",", " ");
        row.value_lux = Float.toString(LUX_VALUE);
        // Conversions from lux: 1000 lx gives about 92.9 fc and 7.9 W/m2.
        row.value_fc = Float.toString(LUX_VALUE/10.764f);
        row.value_w_m2 = Float.toString(LUX_VALUE*0.0079f);
        row.magnetic_degree = magneticAngle;
        row.phone_tilt = textangle;
        row.address = adres;
        row.city = city;
        row.state = state;
        row.country = country;
        row.postalCode = postalCode;
        row.latitude = latitude;
        row.longtitude = longtitude;
        // Locked on the list so an add cannot run while writeFileOnInternalStorage iterates over
        // it under the same lock.
        synchronized (CSV_ROWS) {
        CSV_ROWS.add(row);
        }
    }

    public void setListners(SensorManager mSensorManager, SensorEventListener listner) {
        // The accelerometer uses the normal rate and the magnetometer a 600000 microsecond (0.6 s)
        // period; both events go to the same listener.
        mSensorManager.registerListener(listner, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // sampling period given in microseconds
        mSensorManager.registerListener(listner, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }

    public void setState(String state) {
        this.CURRENT_STATE = state;
    }

    /**
     * Begins a recording run: it clears statistics, rows and the sorted list, then starts a timer
     * that first fires at once and then every UPDATE_DELAY ms.
     */
    public void stopRecording() {
        if (MAbind == null)
            return;

        this.MIN_LUX_VALUE = 100000000;
        this.MAX_LUX_VALUE = 0;
        this.SAMPLES_NUMBER = 0;
        this.SUM_LUX_VALUE = 0;
        CSV_ROWS.clear();
        median.clear();
        TIMERcounter = new Timer();
        TIMERcounter.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick samples whatever LUX_VALUE holds at that moment, whether or not a new
                // sensor event has arrived.
                saveCSVline();
                SAMPLES_NUMBER += 1;
                if (LUX_VALUE > MAX_LUX_VALUE) {
                    MAX_LUX_VALUE = LUX_VALUE;
                }
                if (LUX_VALUE < MIN_LUX_VALUE) {
                    MIN_LUX_VALUE = LUX_VALUE;
                }
                synchronized (median) {
                    // The rounded int is cast to float before dividing, so 123.456 becomes 12346
                    // and then 123.46; the list is sorted again after each insert.
                    median.add((float) Math.round(LUX_VALUE*100)/100);
                    Collections.sort(median);
                }
                SUM_LUX_VALUE += LUX_VALUE;
            }
        }, 0, UPDATE_DELAY);
    }

    public void startRecording() {

        // Only valid after stopRecording created the timer; otherwise TIMERcounter is null.
        this.TIMERcounter.cancel();
    }

    /**
     * Unregisters both listeners so neither the light sensor nor the orientation sensors keep
     * delivering events.
     */
    public void unregisterSensorListener() {
        this.mSensorManager.unregisterListener(this);
        this.mSensorManager.unregisterListener(orientationListener);

    }

    /**
     * One recorded sample, all fields already formatted as strings in the order the CSV writer
     * expects.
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
        public String country;
        public String postalCode;
        public String state;
        public String latitude;
        public String longtitude;
    }

    public void writeFileOnInternalStorage(String name) {
        // A name of just ".csv" has an empty base name; in that case no file is written and the
        // confirm dialog is shown instead.
        if (name.equals(".csv")) {
            MAbind.showConfirmDialog();
            return;
        }
        String generatedFileContent = "";
        int switchState = mSharedPreferences.getInt("switchst1", 0);
        synchronized (CSV_ROWS) {
        if (switchState == 1) {
            // The header lists PostalCode before State, matching the field order in the row loop
            // below.
            generatedFileContent = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";
            for (ROW stuff: CSV_ROWS) {
                generatedFileContent+= stuff.timestamp+","+stuff.value_lux+","+stuff.value_fc+","+stuff.value_w_m2+","+stuff.magnetic_degree+","+stuff.phone_tilt+","+stuff.address+","+stuff.city+","+stuff.postalCode+","+stuff.state+","+stuff.country+","+stuff.latitude+","+stuff.longtitude+ "\n";
            }
        } else {
            generatedFileContent = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";
            for (ROW stuff: CSV_ROWS) {
                generatedFileContent+= stuff.timestamp+","+stuff.value_lux+","+stuff.value_fc+","+stuff.value_w_m2+","+stuff.magnetic_degree+","+stuff.phone_tilt+"\n";
            }
        }
        }

        // Files go into a "Photometer PRO" folder under the public Downloads directory, which is
        // created if absent.
        String rootPATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String csvDir = rootPATH + "/Photometer PRO";
        File directory = new File(csvDir);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        final File CSV_FILE = new File(csvDir + "/" + name);
        // A file with the same name is replaced; a failure in createNewFile is only logged, and
        // the write below is still tried.
        if (CSV_FILE.exists()) {
            CSV_FILE.delete();
        }

        try {
            CSV_FILE.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }


        try (FileWriter out = new FileWriter(CSV_FILE)) {
            out.append(generatedFileContent);
            out.flush();
            out.close();
            // The info dialog appears only after a successful write; any IOException shows the
            // confirm dialog.
            MAbind.showInfoDialog();
        } catch (IOException e) {
            MAbind.showConfirmDialog();
            e.printStackTrace();
        }

    }

    // ISensorHelper, for the recording panel: stopRecording begins a run, startRecording ends it.
    @Override public void setMode(int intervalMillis) { UPDATE_DELAY = intervalMillis; }
    /**
     * Clears statistics, rows and readings without touching the timer, so a running recording
     * keeps adding rows afterwards.
     */
    @Override public void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; CSV_ROWS.clear(); median.clear(); }
    /**
     * Returns the sample count, which both timer ticks and sensor events in the START state
     * increase.
     */
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    /**
     * Returns the live sorted list, which the timer thread keeps adding to.
     */
    @Override public ArrayList<Float> getReadings() { return median; }
    /**
     * The label is used directly as the CSV file name inside the Downloads folder.
     */
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
