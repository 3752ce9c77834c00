/*
 * Reads the light sensor and turns each reading into a displayed lux or foot-candle value, a
 * quality rating and a gauge position, while a second listener on the accelerometer and
 * magnetometer keeps a compass heading and a tilt string up to date. LUX_VALUE is the shared
 * latest reading: onSensorChanged writes it, and the recording timer samples it once per
 * UPDATE_DELAY into min, max, sum, a sorted median list and CSV_ROWS. startRecording must run
 * before stopRecording, and writeFileOnInternalStorage then writes the collected rows to a CSV
 * file in the public Downloads folder.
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

public class OfficeDeskSolar implements SensorEventListener {

    //sensor part =================================
    private final SensorManager mSensorManager;
    private final Sensor mLight;
    String magneticAngle;
    String textangle;
    protected SharedPreferences mSharedPreferences;
    public long SAMPLES_NUMBER = 0;
    public float MAX_LUX_VALUE = 0;
    /**
     * Starts far above any reading, so the first sample always becomes the minimum.
     */
    public float MIN_LUX_VALUE = 100000000;
    public float SUM_LUX_VALUE = 0;
    /**
     * Period of the recording timer, in milliseconds.
     */
    public int UPDATE_DELAY  = 1000;
    private float LUX_VALUE;
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    /**
     * The same listener object is kept here so that registerSensorListener and
     * unregisterSensorListener act on the listener the constructor registered.
     */
    private SensorEventListener orientationListener;
    private String CURRENT_STATE;
    private Timer TIMERcounter;
    //CSV part =====================================
    ArrayList<ROW> CSV_ROWS = new ArrayList<>();
    /**
     * Rounded samples, kept sorted after every insert so the middle element can be read as the
     * median.
     */
    ArrayList<Float> median = new ArrayList<>(Arrays.asList());
    private final OfficeDeskTool MAbind;

    OfficeDeskSolar(SensorManager mSensorManager, OfficeDeskTool officeDesk) {
        mSharedPreferences = officeDesk.mSharedPreferences;
        this.mSensorManager = mSensorManager;
        MAbind = officeDesk;
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (mLight != null) {
            LUX_VALUE = mLight.getPower();
        } else {
            Snackbar.make(officeDesk.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_SHORT).show();
        }

        // The orientation listener copies each sensor's values into its own array, then recomputes
        // the angles from the latest accelerometer and magnetometer readings together.
        setListners(mSensorManager, new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }

            @Override
            public void onSensorChanged(SensorEvent e) {
                switch (e.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        System.arraycopy(e.values, 0, accelerometerReading, 0, accelerometerReading.length);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        System.arraycopy(e.values, 0, magnetometerReading, 0, magnetometerReading.length);
                        break;
                }
                // Rotation matrix based on current readings from acceleromtwer and
                // magnetometer.
                SensorManager.getRotationMatrix(rotationMatrix, null,
                        accelerometerReading, magnetometerReading);
                // Express the updated rotation matrix as three orientation angles.
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                // The azimuth is in radians from -π to π; it is turned into degrees and shifted
                // into 0 to 360, e.g. -0.5 rad gives -28.65°, then 331.35°.
                float position = (float) (orientationAngles[0] * 180.0f / Math.PI);
                if (position < 0) {
                    position = position + 360;
                }
                String degree = "";
                //north
                if (position >= 0 && position <= 22.5 || (position > 337.5 && position <= 360)) {
                    degree = "N";
                    //north - east
                } else if (position > 22.5 && position <= 67.5) {
                    degree = "NE";
                    //east
                } else if (position > 67.5 && position <= 112.5) {
                    degree = "E";
                    //south-east
                } else if (position > 112.5 && position <= 157.5) {
                    degree = "SE";
                    //south
                } else if (position > 157.5 && position <= 202.5) {
                    degree = "S";
                    //south-west
                } else if (position > 202.5 && position <= 247.5) {
                    degree = "SW";
                    //west
                } else if (position > 247.5 && position <= 292.5) {
                    degree = "W";
                    //north-west
                } else if (position > 292.5 && position <= 337.5) {
                    degree = "NW";
                }
                // With the example above this gives "331 NW".
                magneticAngle = Math.round(position) + " " + degree;
                // Pitch in degrees, taken as an absolute value so tilting either way gives the
                // same number.
                textangle = Math.abs(Math.round(Math.toDegrees(orientationAngles[1]))) + "";
            }
        });
    }

    /**
     * Two decimals, using the default locale's decimal separator.
     */
    public String getCurrentPhotoValue() {
        String b = String.format("%.2f", LUX_VALUE);
        return b;
    }

    public String getSensorRange() {
        // Returns an empty string when there is no tool to take a fallback text from.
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
        // metric 1 means readings are shown in foot-candles, otherwise in lux.
        int metric = mSharedPreferences.getInt("metric", 0);
        if (MAbind == null) {
            return;
        }

        if (metric == 1) {
            // Divides by 10.764 to turn lux into foot-candles.
            LUX_VALUE = event.values[0] / 10.764f;
            MAbind.description.setText(R.string.tool_office_desk_desc_f);
        } else {
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_office_desk_desc);
        }

        boolean CALIBRATED_MODE = mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
        boolean CALIBRATED_MODE_MULTIPLIER = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);

        int CALIBRATION_VAL;
        // The offset is applied before the multiplier, so it is scaled too.
        if (CALIBRATED_MODE) {
            CALIBRATION_VAL = mSharedPreferences.getInt("CALIBRATION_VAL", 0);
            LUX_VALUE += CALIBRATION_VAL;
        }

        int CALIBRATION_VAL_MULTIPLIER;
        if (CALIBRATED_MODE_MULTIPLIER) {
            CALIBRATION_VAL_MULTIPLIER = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            // The multiplier is a percentage: a 200 lx reading with offset 10 and multiplier 150
            // becomes 210, then 315.
            LUX_VALUE = CALIBRATION_VAL_MULTIPLIER * LUX_VALUE * 0.01f;
        }

        String s = String.format("%.2f", LUX_VALUE);

        // Replaces a comma decimal separator from the locale, so the split below always finds a
        // point.
        s = s.replaceAll(",", ".");
        String s1 = "";
        // s1 keeps only the integer part, e.g. "315.00" gives "315"; with no point it stays empty.
        if (s.indexOf(".") > 0) {
            s1 = s.substring(0, s.indexOf("."));
        }

        //save a state
        mSharedPreferences.edit().putFloat("LUXv6", LUX_VALUE).apply();
        if (metric == 1) {
            // 40 fc and 28 fc are close to 430 lx and 300 lx, so both units share the same rating
            // bands.
            if (LUX_VALUE > 40) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (LUX_VALUE > 28) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }
            String b = String.format("%.2f", LUX_VALUE);
            MAbind.currentValue.setText("" + s1);

        } else {
            if (LUX_VALUE > 430) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));
            } else if (LUX_VALUE > 300) {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));
            } else {
                MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));
            }

            String b = String.format("%.2f", LUX_VALUE);
            MAbind.currentValue.setText("" + s1);

        }

        try {
            // An empty s1 cannot be parsed, so the gauge falls back to 0.
            MAbind.halfGauge.setValue(Double.valueOf(s1));
        } catch (Exception e) {
            MAbind.halfGauge.setValue(0.0);
        }

        // Statistics are also updated here on every sensor event while the state is START, on top
        // of the timer's updates.
        if (CURRENT_STATE == ActionStates.START) {
            SAMPLES_NUMBER++;

            if (LUX_VALUE > MAX_LUX_VALUE) {
                MAX_LUX_VALUE = LUX_VALUE;
            }

            if (LUX_VALUE < MIN_LUX_VALUE) {
                MIN_LUX_VALUE = LUX_VALUE;
            }

            SUM_LUX_VALUE += LUX_VALUE;

        } else if (CURRENT_STATE == ActionStates.STOP) {

        } else if (CURRENT_STATE == ActionStates.RESET) {
            MIN_LUX_VALUE = 100000000;
            MAX_LUX_VALUE = 0;
            SAMPLES_NUMBER = 0;
            SUM_LUX_VALUE = 0;
        }

    }

    //Sensor methods =================================================
    public void registerSensorListener() {
        // The light sensor is read as fast as the device allows.
        mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST);
        // Re-registers the orientation listener stored by the constructor.
        setListners(mSensorManager, orientationListener);
    }

    /**
     * Builds one CSV row from the latest LUX_VALUE and orientation strings and appends it to
     * CSV_ROWS.
     */
    public void saveCSVline() {
        ROW row = new ROW();
        String a2 = "";
        String adres = "-------";
        String city = "";
        String state = "";
        String coun = "";
        String postcode = "";
        int switchst1 = mSharedPreferences.getInt("switchst1", 0);
        // Location fields are filled only when switchst1 is 1; otherwise latitude and longitude
        // are empty and the address stays "-------".
        if (switchst1 == 1) {
            adres = mSharedPreferences.getString("adres1", "");
            a2 = mSharedPreferences.getString("latitude1", "");
            String longtitude = mSharedPreferences.getString("longtitude1", "");
            city = mSharedPreferences.getString("city1", "");
            state = mSharedPreferences.getString("state1", "");
            coun = mSharedPreferences.getString("country1", "");
            postcode = mSharedPreferences.getString("postalCode", "");

            row.latitude = a2;
            row.longtitude = longtitude;
        } else {
            row.latitude = "";
            row.longtitude = "";
        }

        Date currentTime = new Date();
        // Commas in the locale date would split the CSV column, so they become spaces.
        String b = currentTime.toLocaleString().replace(",", " ");
        row.timestamp = b;
        // LUX_VALUE is in foot-candles when metric is 1, so it is scaled back to lux first.
        float lux = mSharedPreferences.getInt("metric", 0) == 1 ? LUX_VALUE * 10.764f : LUX_VALUE;
        row.value_lux = Float.toString(lux);
        // E.g. 500 lx gives 46.45 fc and 3.95 W/m2.
        row.value_fc = Float.toString(lux / 10.764f);
        row.value_w_m2 = Float.toString(lux * 0.0079f);

        row.magnetic_degree = magneticAngle;
        row.phone_tilt = textangle;
        row.address = adres;
        row.city = city;
        row.state = state;
        row.country = coun;
        row.postalCode = postcode;
        CSV_ROWS.add(row);
    }

    /**
     * Accelerometer updates use the normal rate; the magnetometer is asked for one sample every
     * 600000 µs, i.e. 0.6 s.
     */
    public void setListners(SensorManager mSensorManager, SensorEventListener sensorListener) {
        orientationListener = sensorListener;
        mSensorManager.registerListener(sensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // Magnetometer sampling period in microseconds
        mSensorManager.registerListener(sensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 600000);
    }

    public void setState(String s) {
        CURRENT_STATE = s;
    }

    public void startRecording() {
        if (MAbind == null) {
            return;
        }

        // Clears the previous run's statistics, rows and median before the first tick.
        MIN_LUX_VALUE = 100000000;
        MAX_LUX_VALUE = 0;
        SAMPLES_NUMBER = 0;
        SUM_LUX_VALUE = 0;
        CSV_ROWS.clear();
        median.clear();
        TIMERcounter = new Timer();
        // First run is immediate, then one every UPDATE_DELAY ms on the Timer's own thread.
        TIMERcounter.schedule(new TimerTask() {
            @Override
            public void run() {
                OfficeDeskSolar.this.saveCSVline();
                SAMPLES_NUMBER++;

                if (LUX_VALUE > MAX_LUX_VALUE) {
                    MAX_LUX_VALUE = LUX_VALUE;
                }
                if (LUX_VALUE < MIN_LUX_VALUE) {
                    MIN_LUX_VALUE = LUX_VALUE;
                }
                // Rounds to two decimals, e.g. 123.456 → 12346 → 123.46.
                median.add(Math.round(LUX_VALUE * 100.0f) / 100.0f);
                Collections.sort(median);
                SUM_LUX_VALUE += LUX_VALUE;

            }
        }, 0, UPDATE_DELAY);
    }

    /**
     * Expects startRecording to have run, since TIMERcounter is only assigned there.
     */
    public void stopRecording() {
        TIMERcounter.cancel();
    }

    public void unregisterSensorListener() {
        // This removes the light listener and the orientation listener registered in the
        // constructor.
        mSensorManager.unregisterListener(this);
        mSensorManager.unregisterListener(orientationListener);
    }
    //save csv  part===============================================

    public void writeFileOnInternalStorage(String name) {
        // A name of just ".csv" has no base name, so the error window is shown and nothing is
        // written.
        if (name.equals(".csv")) {
            MAbind.showCSVInfoWindowWrong();
            return;
        }

        String string;
        int Geomode1 = mSharedPreferences.getInt("switchst1", 0);
        // The geo layout has 13 columns, the plain one 6; the header and every row must match.
        if (Geomode1 == 1) {
            string = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";
            for (ROW row : CSV_ROWS) {
                // Free-text location fields go through noComma so their commas don't create extra
                // columns.
                string += row.timestamp + "," + row.value_lux + "," + row.value_fc + "," + row.value_w_m2 + "," + row.magnetic_degree + "," + row.phone_tilt + "," + noComma(row.address) + "," + noComma(row.city) + "," + noComma(row.postalCode) + "," + noComma(row.state) + "," + noComma(row.country) + "," + row.latitude + "," + row.longtitude + "\n";
            }
        } else {
            string = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";
            for (ROW row : CSV_ROWS) {
                string += row.timestamp + "," + row.value_lux + "," + row.value_fc + "," + row.value_w_m2 + "," + row.magnetic_degree + "," + row.phone_tilt + "\n";
            }
        }

        // Files go into a "Photometer PRO" folder under the shared Downloads directory, which is
        // created if missing.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(path + "/" + name);
        // An existing file with the same name is deleted, so each export replaces it.
        if (file.exists()) {
            file.delete();
        }
        try {
            // A failure here is only printed; the FileWriter below still tries to open the file.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            fw.append(string);
            fw.flush();
            // The success window is shown only after the whole text is written and flushed.
            MAbind.showCSVInfoWindow();
        } catch (IOException e) {
            MAbind.showCSVInfoWindowWrong();
            e.printStackTrace();
        } finally {
            // The writer is closed whether or not writing failed.
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * A null input becomes the text "null", and every comma becomes a space.
     */
    private static String noComma(String s) {
        return String.valueOf(s).replace(",", " ");
    }

    /**
     * One exported line; every value is already formatted as text when saveCSVline fills it.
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

}
