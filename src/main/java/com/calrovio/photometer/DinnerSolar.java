/*
 * Reads the ambient light sensor, applies the stored calibration, and shows the reading in lux or
 * foot-candles with a rating and a gauge value. A second listener combines accelerometer and
 * magnetometer data into a compass heading and a tilt figure. While the state is START, each light
 * event updates min, max, sum and count statistics. stopRecording starts a Timer that samples the
 * current reading into CSV rows and a sorted list of readings, and startRecording cancels it.
 * writeFileOnInternalStorage turns those rows into a CSV file in the public Downloads folder, and
 * all of these share state under the object's lock.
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

public class DinnerSolar implements SensorEventListener, ISensorHelper {

    /**
     * Heading text built by the orientation listener, for example "330 NW"; it stays null until
     * the first orientation event, so a CSV row saved before then holds "null".
     */
    String magneticAngle;
    /**
     * Absolute pitch in whole degrees, as text, for the CSV tilt column.
     */
    String textangle;
    protected SharedPreferences mSharedPreferences;
    public long SAMPLES_NUMBER = 0;
    public float MAX_LUX_VALUE = 0;
    /**
     * Starts far above any expected reading, so the first sample always replaces it; every reset
     * path sets it back to this same value.
     */
    public float MIN_LUX_VALUE = 100000000;
    public float SUM_LUX_VALUE = 0;
    public int UPDATE_DELAY = 1000; //sampling interval for CSV recording, in ms
    /**
     * Set through setState; onSensorChanged checks it against the ActionStates values to decide
     * whether to accumulate, ignore or clear the statistics.
     */
    private String CURRENT_STATE;
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    /**
     * Holds a 3x3 rotation matrix in row order, which is why it has nine elements.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    private final SensorManager mSensorManager;
    private final Sensor mLight;
    /**
     * Calibrated reading in lux; it is shared by the display, the statistics, the timer samples
     * and the CSV rows.
     */
    private float LUX_VALUE;
    private final DinnerTool MAbind;
    private Timer TIMERcounter;
    private SensorEventListener mOrientationListener;

    /**
     * One row per timer tick, in tick order, written out by writeFileOnInternalStorage and emptied
     * by stopRecording and reset.
     */
    ArrayList<ROW> CSV_ROWS = new ArrayList<>();
    /**
     * Readings rounded to two decimals, re-sorted after each add so the list stays ascending; the
     * timer adds under a lock on the list itself.
     */
    ArrayList<Float> median = new ArrayList<>(Arrays.asList());

    DinnerSolar(SensorManager SensorManager, DinnerTool TOOLBIND) {
        mSharedPreferences = TOOLBIND.prefs;
        mSensorManager = SensorManager;
        MAbind = TOOLBIND;
        // The sensor may be null on devices without a light sensor; getSensorRange checks for this
        // and returns a fallback string.
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        if (mLight != null) {
            LUX_VALUE = 0;
        } else {
            Snackbar.make(TOOLBIND.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_LONG).show();
        }

        // Orientation comes from a separate listener registered here. unregisterSensorListener
        // removes it along with this object, and registerSensorListener adds it again.
        setListners(SensorManager, mOrientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Each event carries only one sensor's values, so the latest accelerometer and
                // magnetometer readings are kept and combined on every update.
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


                // The return value is ignored, so when no matrix can be computed the arrays keep
                // their previous contents.
                SensorManager.getRotationMatrix(rotationMatrix, null,
                        accelerometerReading, magnetometerReading);

                // Express the updated rotation matrix as three orientation angles.
                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                // Index 1 of the getOrientation result is the pitch in radians, converted here to
                // degrees for the tilt text.
                double anguleX = Math.toDegrees(orientationAngles[1]);
                // Index 0 is the azimuth in radians, in the range -pi to pi.
                float azimuth = (float) orientationAngles[0];

                azimuth = (float) (azimuth * 180 / Math.PI);

                // Shifts the -180 to 180 degree range onto 0 to 360; for example -30 degrees
                // becomes 330.
                if (azimuth < 0) {
                    azimuth = azimuth + 360;
                }

                String direction = "";

                // Eight 45-degree sectors, each centred on a compass point; 330 falls between
                // 292.5 and 337.5, so it reads "NW".
                if (azimuth >= 0 && azimuth <= 22.5 || azimuth > 337.5 && azimuth <= 360) {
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

                magneticAngle = Math.round(azimuth) + " " + direction;
                // A pitch of -12.6 degrees rounds to -13 and is stored as 13, so the tilt
                // direction is not kept.
                long DigregAnge = Math.abs(Math.round(anguleX));
                textangle = DigregAnge + "";

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        });

    }

    // Get the current Lux value
    public String getCurrentPhotoValue() {
        // Formats with the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", LUX_VALUE);
    }

    // Get the maximum range Lux value
    public String getSensorRange() {
        if (MAbind == null) return "";

        if (mLight != null) {
            // The maximum range is reported in lux and shown with one decimal.
            return String.format("%.1f", mLight.getMaximumRange());
        }

        return MAbind.getResources().getString(R.string.no_max_range_value);
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        // A stored value of 1 selects the imperial (foot-candle) display; any other value keeps
        // lux.
        final int metric = mSharedPreferences.getInt("metric", 0);

        if (MAbind == null) {
            return;
        }

        if (metric == 1) {//imperial
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_dinning_desc_f);

        } else {//metric
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_dinning_desc);
        }

        //get calibrated value(increment)
        boolean CALIBRATED_MODE = mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
        //get calibrated value(multiplication)
        boolean CALIBRATED_MODE_MULTIPLIER = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);

        // Offset calibration is applied before the multiplier: 100 lx with offset 20 and
        // multiplier 150 gives (100 + 20) * 150 * 0.01 = 180 lx.
        if (CALIBRATED_MODE) {
            int NewValue = mSharedPreferences.getInt("CALIBRATION_VAL", 0);//load from SP
            LUX_VALUE = LUX_VALUE + NewValue;
        }

        //multiplier calibration
        if (CALIBRATED_MODE_MULTIPLIER) {
            int NewValue = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);//load from SP
            // The multiplier is a percentage; if the mode is on but no multiplier is stored, the
            // default of 0 makes the reading 0.
            LUX_VALUE = LUX_VALUE * NewValue * 0.01f;
        }

        // String.format uses the default locale, which may print a comma. Normalising to a dot
        // lets the value split into the integer part and the ".dd" tail.
        // The reading stays in lux for the chart, the statistics and the CSV rows; only what is shown is in fc.
        final float shown = metric == 1 ? LUX_VALUE / 10.764f : LUX_VALUE;
        String myLux_f = String.format("%.2f", shown).replaceAll(",", ".");
        String front_el = "";
        String back_el = "";
        // For a shown value of 456.789 the text is "456.79", so front_el is "456" and back_el is
        // ".79"; if no dot is found past the first character, both stay empty.
        if (myLux_f.indexOf(".") > 0) {
            front_el = myLux_f.substring(0, myLux_f.indexOf("."));
            back_el = myLux_f.substring(myLux_f.indexOf("."));
        }
        // Stores the calibrated lux value, not the displayed unit.
        mSharedPreferences.edit().putFloat("LUXv10", LUX_VALUE).apply();
        final float LUX_VALUE_f = shown;
        if (metric == 1) {
            // Foot-candle thresholds for the rating; 28 fc is about 301 lx, close to the lux
            // branch's 300.
            if (LUX_VALUE_f > 28) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (LUX_VALUE_f > 19) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            String MVALUE_f = String.format("%.2f", LUX_VALUE_f);
            MAbind.currentValue.setText(front_el + "");
        } else {
            // Lux thresholds: for example, 250 lx is above 200 but not above 300, so it is rated
            // good.
            if (LUX_VALUE_f > 300) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (LUX_VALUE_f > 200) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            String MVALUE_f = String.format("%.2f", LUX_VALUE_f);
            MAbind.currentValue.setText(front_el + "");
        }
        try {
            // The gauge gets only the integer part; an empty front_el makes Double.valueOf throw,
            // and the gauge then falls back to 0.
            MAbind.halfGauge.setValue(Double.valueOf(front_el));
        } catch (Exception e) {
            MAbind.halfGauge.setValue(0);
        }

        // Statistics change on every light event while in START; in RESET they are cleared again
        // on each event until the state changes.
        if (CURRENT_STATE == ActionStates.START) {//Start recording
            SAMPLES_NUMBER++;
            if (LUX_VALUE > MAX_LUX_VALUE) {
                MAX_LUX_VALUE = LUX_VALUE;
            }
            if (LUX_VALUE < MIN_LUX_VALUE) {
                MIN_LUX_VALUE = LUX_VALUE;
            }
            SUM_LUX_VALUE = SUM_LUX_VALUE + LUX_VALUE;
        } else if (CURRENT_STATE == ActionStates.STOP) {//Stop recording

        } else if (CURRENT_STATE == ActionStates.RESET) {//Reset Statistics
            MIN_LUX_VALUE = 100000000;
            MAX_LUX_VALUE = 0;
            SAMPLES_NUMBER = 0;
            SUM_LUX_VALUE = 0;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Register for sensor updates.: resume
    public void registerSensorListener() {
        // Light updates arrive as fast as the device allows, while the orientation sensors use
        // slower rates set in setListners.
        mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST);
        setListners(mSensorManager, mOrientationListener);

    }

    // Unregister for sensor updates: pause
    public void unregisterSensorListener() {
        // Both listeners must be removed; otherwise the orientation listener keeps receiving
        // events while paused.
        mSensorManager.unregisterListener(this);
        mSensorManager.unregisterListener(mOrientationListener);
    }

    /**
     * One CSV record, with every field held as text so it can be joined with commas.
     */
    class ROW {
        public String timestamp;
        public String value_lux;
        public String value_fc;
        public String value_w_m2;
        public String magnetic_degree;
        public String phone_tilt;
        public String address;
        public String latitude;
        public String longtitude;
        public String city;
        public String country;
        public String state;
        public String postalCode;
    }

    public synchronized void saveCSVline() {
        ROW line = new ROW();
        // Address columns are filled only when this switch is 1; otherwise the address is a
        // placeholder and the location fields stay empty.
        final int SWITCH_ADDRESS_SCREEN = mSharedPreferences.getInt("switchst1", 0);
        String STRING_ADDRESS = "-------";
        String latitude = "";
        String longtitude = "";
        String city = "";
        String country = "";
        String state = "";
        String postalCode = "";
        if (SWITCH_ADDRESS_SCREEN == 1) {
            // Commas are turned into spaces in the address, city and timestamp so they do not
            // split the comma-separated columns.
            STRING_ADDRESS = mSharedPreferences.getString("adres1", "").replace(",", " ");
            latitude = mSharedPreferences.getString("latitude1", "");
            longtitude = mSharedPreferences.getString("longtitude1", "");
            city = mSharedPreferences.getString("city1", "").replace(",", " ");
            state = mSharedPreferences.getString("state1", "");
            country = mSharedPreferences.getString("country1", "");
            postalCode = mSharedPreferences.getString("postalCode", "");
        }
        line.timestamp = new Date().toLocaleString().replace(",", " ");
        line.value_lux = Float.toString(LUX_VALUE);
        // Derived units from the lux value: 1000 lx gives about 92.9 fc and 7.9 W/m2.
        line.value_fc = Float.toString(LUX_VALUE / 10.764f);
        line.value_w_m2 = Float.toString(LUX_VALUE * 0.0079f);
        line.magnetic_degree = magneticAngle;
        line.phone_tilt = textangle;
        line.address = STRING_ADDRESS;
        line.city = city;
        line.state = state;
        line.country = country;
        line.postalCode = postalCode;
        line.latitude = latitude;
        line.longtitude = longtitude;
        CSV_ROWS.add(line);
    }

    public void setState(String state) {
        CURRENT_STATE = state;
    }

    /**
     * Registers one listener for both the accelerometer and the magnetometer; the onSensorChanged
     * switch tells them apart.
     */
    public void setListners(SensorManager mSensorManager, SensorEventListener mSensorEventListener) {
        mSensorManager.registerListener(mSensorEventListener, mSensorManager.
                        getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        // This overload takes the sampling period in microseconds, so the magnetometer is asked
        // for about one update every 0.6 seconds.
        mSensorManager.registerListener(mSensorEventListener, mSensorManager.
                        getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }

    public synchronized void writeFileOnInternalStorage(String sFileName) {
        //save recording (stop recording)
        String sBody = "";
        // A name that is exactly ".csv" shows the second dialog and writes nothing.
        if (sFileName.equals(".csv")) {
            MAbind.showSecondDialog();
            return;
        }
        // The switch is read again at write time, so rows saved while it was off have empty
        // address columns under the longer header.
        final int SWITCH_ADDRESS_SCREEN = mSharedPreferences.getInt("switchst1", 0);
        if (SWITCH_ADDRESS_SCREEN == 1) {
            sBody = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";
            for (ROW row : CSV_ROWS) {
                // The column order matches the header: street, city, postal code, state, country,
                // latitude, longitude.
                sBody = sBody + row.timestamp + "," + row.value_lux + "," + row.value_fc + "," + row.value_w_m2 + "," + row.magnetic_degree + "," + row.phone_tilt + "," + row.address + "," + row.city + "," + row.postalCode + "," + row.state + "," + row.country + "," + row.latitude + "," + row.longtitude + "\n";
            }
        } else {
            sBody = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";
            for (ROW row : CSV_ROWS) {
                sBody = sBody + row.timestamp + "," + row.value_lux + "," + row.value_fc + "," + row.value_w_m2 + "," + row.magnetic_degree + "," + row.phone_tilt + "\n";
            }
        }

        // The file goes to a "Photometer PRO" folder under the public Downloads directory, which
        // is created if missing.
        String baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String path = baseDir + "/Photometer PRO";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File fEvent = new File(path + "/" + sFileName);
        // Any earlier file with the same name is deleted first, so the export replaces it rather
        // than adding to it.
        if (fEvent.exists()) {
            fEvent.delete();
        }
        try {
            fEvent.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try (FileWriter writer = new FileWriter(fEvent)) {

            writer.append(sBody);

            writer.flush();

            writer.close();

            // The first dialog is shown only after the whole body has been written and flushed;
            // any IOException shows the second dialog instead.
            MAbind.showFirstDialog();

        } catch (IOException e) {

            MAbind.showSecondDialog();

            e.printStackTrace();
        }

    }

    public synchronized void stopRecording() {
        if (MAbind == null) return;
        // Clears the previous run's statistics, rows and readings before the new timer starts, so
        // each run starts empty.
        MIN_LUX_VALUE = 100000000;
        MAX_LUX_VALUE = 0;
        SAMPLES_NUMBER = 0;
        SUM_LUX_VALUE = 0;
        CSV_ROWS.clear();
        median.clear();

        TIMERcounter = new Timer();
        // Runs at once and then every UPDATE_DELAY ms, using the interval in force at this call; a
        // later setMode does not change a timer that is already running.
        TIMERcounter.schedule(new TimerTask() {
            public void run() {
                // Holding the object's lock keeps a tick from interleaving with onSensorChanged,
                // saveCSVline, reset or the file write.
                synchronized (DinnerSolar.this) {
                saveCSVline();
                SAMPLES_NUMBER++;
                if (LUX_VALUE > MAX_LUX_VALUE) {
                    MAX_LUX_VALUE = LUX_VALUE;
                }
                if (LUX_VALUE < MIN_LUX_VALUE) {
                    MIN_LUX_VALUE = LUX_VALUE;
                }
                // Rounds to two decimals: 123.456 becomes round(12345.6) = 12346, then 123.46.
                float LUX_VALUE_med = (float) Math.round(LUX_VALUE * 100) / 100;
                synchronized (median) {
                    median.add(LUX_VALUE_med);
                    Collections.sort(median);
                }
                SUM_LUX_VALUE = SUM_LUX_VALUE + LUX_VALUE;
                }
            }
        }, 0, UPDATE_DELAY);
    }

    public void startRecording() {
        // stopRecording must have run first, because TIMERcounter stays null until then.
        TIMERcounter.cancel();
    }

    // ISensorHelper, for the recording panel: stopRecording begins a run, startRecording ends it.
    @Override public void setMode(int intervalMillis) { UPDATE_DELAY = intervalMillis; }
    /**
     * Clears the same statistics, rows and readings as stopRecording, but does not start or stop
     * any timer.
     */
    @Override public synchronized void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; CSV_ROWS.clear(); median.clear(); }
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    /**
     * Returns the live sorted list, not a copy; the timer adds to it while holding a lock on the
     * list.
     */
    @Override public ArrayList<Float> getReadings() { return median; }
    /**
     * The label is used as the file name for the CSV export.
     */
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
