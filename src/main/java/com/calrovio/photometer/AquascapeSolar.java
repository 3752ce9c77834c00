/*
 * Reads the device light sensor, applies calibration settings from shared preferences, shows the
 * result on the tool's views, and keeps running statistics of the readings. A second listener
 * combines accelerometer and magnetometer readings into a compass direction and a phone tilt, kept
 * as text for the CSV rows. stopRecording starts a Timer that, every UPDATE_DELAY milliseconds,
 * takes a snapshot row and adds the rounded reading to a sorted list. writeFileOnInternalStorage
 * turns those rows into a CSV file in the Downloads folder. Light readings arrive only after
 * registerSensorListener, and startRecording needs a timer that stopRecording has already made.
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

public class AquascapeSolar implements SensorEventListener, ISensorHelper {
    private final SensorManager mSensorManager;
    private final AquascapeTool MAbind;
    private final Sensor mLight;
    /**
     * Running statistics, updated both by light events in START state and by the recording timer.
     */
    public long SAMPLES_NUMBER = 0;
    public float MAX_LUX_VALUE = 0;
    /**
     * Starts far above any real reading, so the first sample always replaces it.
     */
    public float MIN_LUX_VALUE = 100000000;
    public float SUM_LUX_VALUE = 0;
    /**
     * Period of the recording timer in milliseconds; a new value set through setMode applies from
     * the next stopRecording.
     */
    public int UPDATE_DELAY = 1000;
    private float LUX_VALUE;
    private String CURRENT_STATE;
    private Timer TIMERcounter;
    /**
     * Latest raw readings; the orientation listener overwrites one of these per event, while the
     * other keeps its previous value (zeros until that sensor first reports).
     */
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];

    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];

    /**
     * Written on the timer thread and read when the file is built, so every access in this class
     * that adds or iterates locks the list.
     */
    ArrayList<ROW> CSV_ROWS = new ArrayList<ROW>();
    /**
     * Rounded readings from the timer, re-sorted after each insert so the middle element is the
     * median.
     */
    ArrayList<Float> median = new ArrayList<Float>(Arrays.asList());

    /**
     * Set by the orientation listener and copied into each CSV row; they stay null until the first
     * orientation event.
     */
    String magneticAngle;
    String textangle;

    private SensorEventListener orientationListener;

    protected SharedPreferences mSharedPreferences;

    /**
     * The orientation listener is registered right away, but the light listener is registered only
     * by registerSensorListener.
     */
    AquascapeSolar(SensorManager sensorManager, AquascapeTool tool) {
        mSharedPreferences = tool.prefs;

        mSensorManager = sensorManager;
        MAbind = tool;
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        if (mLight != null) {
            LUX_VALUE = 0;
        } else {
            Snackbar.make(tool.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_LONG).show();
        }
        // setListners stores this anonymous listener in orientationListener, which lets
        // unregisterSensorListener and registerSensorListener remove and re-add it.
        setListners(sensorManager, new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {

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

                // The boolean result of getRotationMatrix is not checked, so the angles are always
                // recomputed from whatever matrix is present.
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading);
                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                // Index 1 is pitch and index 0 is azimuth, both in radians; azimuth lies in -π..π,
                // so negative degrees are shifted by 360. Example: -0.5 rad gives -28.6°, then
                // 331.4°, which falls in the NW sector.
                double anglerad = orientationAngles[1];
                final double angledeg = Math.toDegrees(anglerad);
                float azimuthDegrees = (float) (orientationAngles[0] * 180.0f / 3.141592653589793);
                if (azimuthDegrees < 0) {
                    azimuthDegrees = azimuthDegrees + 360;
                }
                String azimuthAsText = "";
                // Eight 45° sectors centred on the compass points; north is split across 0 and
                // 360. Example: 22.5° gives N, 22.6° gives NE.
                if (azimuthDegrees >= 0 && azimuthDegrees <= 22.5) {
                    azimuthAsText = "N";
                } else if (azimuthDegrees > 337.5 && azimuthDegrees <= 360) {
                    azimuthAsText = "N";
                } else if (azimuthDegrees > 22.5 && azimuthDegrees <= 67.5) {
                    azimuthAsText = "NE";
                } else if (azimuthDegrees > 67.5 && azimuthDegrees <= 112.5) {
                    azimuthAsText = "E";
                } else if (azimuthDegrees > 112.5 && azimuthDegrees <= 157.5) {
                    azimuthAsText = "SE";
                } else if (azimuthDegrees > 157.5 && azimuthDegrees <= 202.5) {
                    azimuthAsText = "S";
                } else if (azimuthDegrees > 202.5 && azimuthDegrees <= 247.5) {
                    azimuthAsText = "SW";
                } else if (azimuthDegrees > 247.5 && azimuthDegrees <= 292.5) {
                    azimuthAsText = "W";
                } else if (azimuthDegrees > 292.5 && azimuthDegrees <= 337.5) {
                    azimuthAsText = "NW";
                }

                // Produces text such as "331 NW"; the tilt is the pitch without sign, so -12.4°
                // becomes "12".
                magneticAngle = String.valueOf(Math.round(azimuthDegrees)) + " " + azimuthAsText;
                textangle = String.valueOf(Math.abs(Math.round(angledeg))) + "";

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        });
    }

    public String getCurrentPhotoValue() {
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", LUX_VALUE);
    }

    /**
     * Returns an empty string when there is no tool, the sensor's maximum range with one decimal
     * when a sensor exists, and a resource string otherwise.
     */
    public String getSensorRange() {
        if (MAbind == null) {
            return "";
        }
        if (mLight != null) {
            return String.format("%.1f", mLight.getMaximumRange());
        } else {
            return MAbind.getResources().getString(R.string.no_max_range_value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A "metric" preference of 1 selects foot-candle display; any other value displays lux.
        int metric_imp = mSharedPreferences.getInt("metric", 0);
        if (MAbind == null) {
            return;
        }

        if (metric_imp == 1) {
            // 10.764 lux per foot-candle, so 1076.4 lx reads as 100 fc.
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.aquascape_desc_f);

        } else {
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.aquascape_desc);

        }

        // The offset is added first and the multiplier, read as a percentage, is applied after it.
        // Example: reading 500 with offset 20 gives 520, and multiplier 90 gives 520 × 90 × 0.01 =
        // 468. If the multiplier flag is on but no value is stored, the factor reads 0 and the
        // reading becomes 0.
        boolean calibration_mode_on = mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
        boolean calibration_mode_on_multiplier = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        if (calibration_mode_on) {
            int calibration_factor = mSharedPreferences.getInt("CALIBRATION_VAL", 0);
            LUX_VALUE = LUX_VALUE + calibration_factor;
        }
        if (calibration_mode_on_multiplier) {
            int calibration_factor_multiplier = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            LUX_VALUE = LUX_VALUE * calibration_factor_multiplier * 0.01f;
        }
        // Some locales format the decimal separator as a comma, so it is turned into a dot before
        // the string is split on ".".
        // The reading stays in lux for the chart, the statistics and the CSV rows; only what is shown is in fc.
        float shown = metric_imp == 1 ? LUX_VALUE / 10.764f : LUX_VALUE;
        String actualValueToShow = String.format("%.2f", shown).replaceAll(",", ".");
        String actualValueToShowInt = "";
        String actualValueToShowFloat;

        // Splits the formatted value at the dot. Example: "1234.56" gives "1234" and ".56"; only
        // the integer part is shown and sent to the gauge.
        if (actualValueToShow.indexOf(".") > 0) {
            actualValueToShowInt = actualValueToShow.substring(0, actualValueToShow.indexOf("."));
            actualValueToShowFloat = actualValueToShow.substring(actualValueToShow.indexOf("."));
        }


        // Stores the calibrated value in lux, whatever unit is shown.
        mSharedPreferences.edit().putFloat("LUXvaqua", LUX_VALUE).apply();
        float lux = shown;

        if (metric_imp == 1) {

            // The foot-candle limits match the lux limits below: 93 × 10.764 ≈ 1001 lx and 28 ×
            // 10.764 ≈ 301 lx.
            if (lux > 93) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (lux > 28) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            actualValueToShow = String.format("%.2f", lux);

            MAbind.currentValue.setText("" + actualValueToShowInt);
        } else {
            if (lux > 1000) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (lux > 300) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            actualValueToShow = String.format("%.2f", lux);

            MAbind.currentValue.setText("" + actualValueToShowInt);
        }


        // An empty integer part makes Double.valueOf throw, and the gauge then falls back to 0.
        try {
            MAbind.halfGauge.setValue(Double.valueOf(actualValueToShowInt));
        } catch (Exception ex) {
            MAbind.halfGauge.setValue(0.0);
        }


        /// update statistics while the state is start
        if (CURRENT_STATE == ActionStates.START) {

            // CURRENT_STATE is compared with == rather than equals, so setState has to receive the
            // ActionStates constants themselves for any branch to match.
            SAMPLES_NUMBER++;
            if (LUX_VALUE > MAX_LUX_VALUE) {
                MAX_LUX_VALUE = LUX_VALUE;
            }

            // track the minimum value
            if (LUX_VALUE < MIN_LUX_VALUE) {
                MIN_LUX_VALUE = LUX_VALUE;
            }
            // update Sum of Lux Values that used to calculate the Average Value
            SUM_LUX_VALUE += LUX_VALUE;

        } else if (CURRENT_STATE == ActionStates.STOP) {

            // stopping keeps the collected statistics

        } else if (CURRENT_STATE == ActionStates.RESET) {
            // While the state stays RESET, every light event clears the statistics again.
            MIN_LUX_VALUE = 100000000;
            MAX_LUX_VALUE = 0;
            SAMPLES_NUMBER = 0;
            SUM_LUX_VALUE = 0;
        }
    }

    /**
     * Also re-registers the stored orientation listener, so readings resume after
     * unregisterSensorListener.
     */
    public void registerSensorListener() {
        mSensorManager.registerListener(this, mLight,
                SensorManager.SENSOR_DELAY_FASTEST);
        setListners(mSensorManager, orientationListener);

    }

    /**
     * Runs on the timer thread and copies whatever the latest readings are at that moment.
     */
    public void saveCSVline() {

        ROW row = new ROW();

        String CSV_address = "-------";
        String CSV_City = "";
        String CSV_State = "";
        String CSV_Country = "";
        String CSV_PostalCode = "";
        String CSV_Latitude = "";
        String CSV_Longtitude = "";

        // A value of 1 adds the location fields saved in preferences; only the address has its
        // commas replaced so that it stays one CSV column.
        int collectCoordinatesEnabled = mSharedPreferences.getInt("switchst1", 0);

        if (collectCoordinatesEnabled == 1) {
            CSV_address = mSharedPreferences.getString("adres1", "").replace(",", " ");
            CSV_Latitude = mSharedPreferences.getString("latitude1", "");
            CSV_Longtitude = mSharedPreferences.getString("longtitude1", "");
            CSV_City = mSharedPreferences.getString("city1", "");
            CSV_State = mSharedPreferences.getString("state1", "");
            CSV_Country = mSharedPreferences.getString("country1", "");
            CSV_PostalCode = mSharedPreferences.getString("postalCode", "");
        }

        // Commas are replaced for the same reason, because the locale date string can contain
        // them.
        row.timestamp = new Date().toLocaleString().replace(",", " ");
        row.value_lux = Float.toString(LUX_VALUE);
        // Example: 1076.4 lx gives 100 fc, and 1000 lx gives 7.9 W/m2.
        row.value_fc = Float.toString(LUX_VALUE / 10.764f);
        row.value_w_m2 = Float.toString((float) (LUX_VALUE * 0.0079f));
        row.magnetic_degree = magneticAngle;
        row.phone_tilt = textangle;
        row.address = CSV_address;
        row.city = CSV_City;
        row.state = CSV_State;
        row.country = CSV_Country;
        row.postalCode = CSV_PostalCode;
        row.latitude = CSV_Latitude;
        row.longtitude = CSV_Longtitude;

        synchronized (CSV_ROWS) {
            CSV_ROWS.add(row);
        }
    }

    /**
     * The magnetometer call passes 600000 as its sampling period in microseconds (0.6 s); the
     * accelerometer uses the normal delay.
     */
    public void setListners(SensorManager sw, SensorEventListener listener) {
        orientationListener = listener;
        sw.registerListener(listener, sw.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sw.registerListener(listener, sw.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }

    public void setState(String newState) {
        CURRENT_STATE = newState;
    }

    /**
     * Clears all statistics and buffers, then schedules a new Timer with no initial delay and a
     * fixed period of UPDATE_DELAY. Example: 1000 ms gives one row and one median entry per
     * second.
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

                saveCSVline();

                SAMPLES_NUMBER++;
                if (LUX_VALUE > MAX_LUX_VALUE) {
                    MAX_LUX_VALUE = LUX_VALUE;
                }

                // track the minimum value
                if (LUX_VALUE < MIN_LUX_VALUE) {
                    MIN_LUX_VALUE = LUX_VALUE;
                }
                synchronized (median) {
                    // Rounds to two decimals: 123.456 becomes 12345.6, which rounds to 12346 and
                    // gives 123.46.
                    median.add(Math.round(LUX_VALUE * 100.0f) / 100.0f);
                    Collections.sort(median);
                }

                // update Sum of Lux Values that used to calculate the Average Value
                SUM_LUX_VALUE += LUX_VALUE;
            }
        }, 0, UPDATE_DELAY);

    }

    public void startRecording() {
        // Only valid after stopRecording has created the timer. A cancelled Timer cannot be
        // rescheduled, which is why stopRecording makes a new one.
        TIMERcounter.cancel();
    }

    public void unregisterSensorListener() {
        mSensorManager.unregisterListener(this);
        mSensorManager.unregisterListener(orientationListener);
    }

    /**
     * The argument is the file name; a name of just ".csv" shows the disclaimer dialog and writes
     * nothing.
     */
    public void writeFileOnInternalStorage(String ActionState) {

        String filename = ActionState;

        if( filename.equals(".csv")){
            MAbind.showDisclaimerDialog();
            return;
        }


        int collectCoordinatesEnabled = mSharedPreferences.getInt("switchst1", 0);
        // Header columns follow the order in which each row's fields are joined below, including
        // Street, City, PostalCode, State and Country in the coordinate variant.
        String FILE_DATA = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";

        if (collectCoordinatesEnabled == 1) {
            FILE_DATA = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";
            synchronized (CSV_ROWS) {
            for (ROW row : CSV_ROWS) {
                FILE_DATA += row.timestamp + "," + row.value_lux + "," + row.value_fc + "," + row.value_w_m2 + "," +
                        row.magnetic_degree + "," + row.phone_tilt + "," + row.address + "," + row.city + "," + row.postalCode + "," + row.state + "," + row.country + "," + row.latitude + "," + row.longtitude + "\n";
            }
            }

        } else {
            synchronized (CSV_ROWS) {
            for (ROW row : CSV_ROWS) {
                FILE_DATA += row.timestamp + "," + row.value_lux + "," + row.value_fc + "," + row.value_w_m2 + "," +
                        row.magnetic_degree + "," + row.phone_tilt + "\n";
            }
            }
        }

        // Files go into a "Photometer PRO" folder under the public Downloads directory, which is
        // created when it is missing.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/Photometer PRO";
        File folder = new File(path);
        if (!folder.exists())
            folder.mkdirs();

        File file = new File(path + "/" + filename);

        // An existing file of the same name is deleted first, so the export replaces it instead of
        // appending.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A write failure shows the disclaimer dialog; on success the info dialog is shown.
        try (FileWriter writer = new FileWriter(file)) {
            // Saves the data to a file.
            writer.append(FILE_DATA);
            writer.flush();
            writer.close();
            MAbind.showInfoDialog();

        } catch (IOException e) {
            MAbind.showDisclaimerDialog();
            e.printStackTrace();
        }


    }

    /**
     * One CSV line, with every value already formatted as text.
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
     * Clears the statistics and both buffers; the row list is cleared under its lock.
     */
    @Override public void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; synchronized (CSV_ROWS) { CSV_ROWS.clear(); } median.clear(); }
    /**
     * Returns the sample count, which is not a time in milliseconds.
     */
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    /**
     * Returns the live sorted list itself, so callers see later additions from the timer thread.
     */
    @Override public ArrayList<Float> getReadings() { return median; }
    /**
     * Builds and writes the CSV under the given file name.
     */
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
