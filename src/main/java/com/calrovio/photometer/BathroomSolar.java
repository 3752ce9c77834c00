/*
 * Reads the light sensor and the accelerometer plus magnetometer, applies optional calibration
 * from shared preferences, and updates the BathroomTool screen with the value, a rating and a
 * gauge. Orientation events keep a compass heading and a phone tilt in two strings, and each saved
 * CSV row copies them. Light events refresh LUX_VALUE and, depending on CURRENT_STATE set through
 * setState, fold it into a running count, minimum, maximum and sum. stopRecording starts a Timer
 * that snapshots the current reading into CSV_ROWS and the sorted median list every UPDATE_DELAY
 * milliseconds until startRecording cancels it. writeFileOnInternalStorage then turns the
 * collected rows into a CSV file under Downloads.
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

public class BathroomSolar implements SensorEventListener, ISensorHelper {

    /**
     * One recorded sample, already formatted as strings so writeFileOnInternalStorage can join
     * them straight into a CSV line.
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


    /**
     * Null when the device has no light sensor; getSensorRange checks for that before reading the
     * range.
     */
    private final Sensor mLight;
    protected SharedPreferences mSharedPreferences;
    private final BathroomTool MAbind;
    private final SensorManager mSensorManager;
    private Timer TIMERcounter;
    /**
     * Running statistics, written both by light events in the START state and by the recording
     * timer thread. MIN starts at 100000000, so the first reading below that replaces it.
     */
    public long SAMPLES_NUMBER = 0;
    public float MAX_LUX_VALUE = 0;
    public float MIN_LUX_VALUE = 100000000;
    public float SUM_LUX_VALUE = 0;
    /**
     * Timer period in milliseconds, read by stopRecording. A change through setMode only takes
     * effect when the next timer is scheduled.
     */
    public int UPDATE_DELAY = 1000;
    /**
     * Latest reading in lux after calibration; the timer task and saveCSVline use whatever value
     * the last light event left here.
     */
    private float LUX_VALUE;
    /**
     * Compared by reference against the ActionStates constants, so setState must be given those
     * same constants for a branch to match.
     */
    private String CURRENT_STATE;
    /**
     * Last values of each sensor, kept between events because each event carries only one sensor's
     * data.
     */
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    /**
     * Set by the orientation listener and copied into each ROW. They are null until the first
     * orientation event, and a row saved before then prints "null".
     */
    String magneticAngle;
    String textangle;
    private SensorEventListener orientationListener;

    /**
     * Held under synchronized blocks because the timer thread appends to it while the export reads
     * it.
     */
    ArrayList<ROW> CSV_ROWS = new ArrayList<>();
    /**
     * Every reading recorded by the timer, rounded to two decimals and kept sorted ascending; it
     * starts empty.
     */
    ArrayList<Float> median = new ArrayList<>(Arrays.asList());




    BathroomSolar(SensorManager sensor_m, BathroomTool activity) {

        this.mSharedPreferences = activity.prefs;
        mSensorManager = sensor_m;
        this.MAbind = activity;
        this.mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Without a light sensor LUX_VALUE stays at its default 0, a snackbar tells the user, and
        // construction still continues.
        if (this.mLight != null) {
            this.LUX_VALUE = 0;
        } else {
            Snackbar.make(activity.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_LONG).show();
        }


        // Registered straight away through setListners, so heading and tilt are tracked before
        // registerSensorListener adds the light listener.
        orientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {

                // Each event updates only its own sensor's array, and the matrix below is
                // recomputed from both latest arrays on every event.
                switch(event.sensor.getType()) {

                    case Sensor.TYPE_ACCELEROMETER:
                        //Copy the data from event.values to accelerometerReading.
                        System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.length);
                        break;

                    case Sensor.TYPE_MAGNETIC_FIELD:
                        //Copy the data from event values to magnetometerReading
                        System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.length);
                        break;
                }


                // The rotation comes from gravity and magnetic field; the inclination output is
                // not needed, so null is passed.
                SensorManager.getRotationMatrix(
                        rotationMatrix,
                        null,
                        accelerometerReading,
                        magnetometerReading
                );

                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                // Orientation array contains the following three angles
                // (in radians):
                // [0]: Azimuth angle
                // [1]: Pitch
                // [2]: Roll

                String angle = "";

                // Phone tilt in degrees, taken from the pitch
                double magneticHeading = Math.toDegrees(orientationAngles[1]);

                // Azimuth in degrees lies between -180 and 180. Adding 360 to negative values maps
                // it to 0..360, so -30 becomes 330.
                float heading = (float) (orientationAngles[0] * 180f / Math.PI);
                if (heading < 0) {
                    heading = 360 + heading;
                }

                // Eight 45-degree sectors are centred on the compass points: 330 falls in
                // 292.5..337.5 and gives NW, while 10 gives N. The final else is only reached by a
                // heading that fails every range, such as NaN.
                if ((heading >= 0 && heading <= 22.5) || (heading > 337.5 && heading <= 360)) {
                    angle = "N";
                } else if (heading > 22.5 && heading <= 67.5) {
                    angle = "NE";
                } else if (heading > 67.5 && heading <= 112.5) {
                    angle = "E";
                } else if (heading > 112.5 && heading <= 157.5) {
                    angle = "SE";
                } else if (heading > 157.5 && heading <= 202.5) {
                    angle = "S";
                } else if (heading > 202.5 && heading <= 247.5) {
                    angle = "SW";
                } else if (heading > 247.5 && heading <= 292.5) {
                    angle = "W";
                } else if (heading > 292.5 && heading <= 337.5) {
                    angle = "NW";
                } else {
                    angle = "";
                }


                // For example, a heading of 329.6 is stored as "330 NW".
                BathroomSolar.this.magneticAngle = Math.round(heading) + " " + angle;



                // The absolute value makes forward and backward tilt read the same: a pitch of
                // -0.5 rad is -28.6 degrees and is stored as "29".
                BathroomSolar.this.textangle = (Math.abs(Math.round(magneticHeading))) + "";

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {}
        };
        setListners(sensor_m, orientationListener);

    }



    public String getCurrentPhotoValue() {
        // Formatted in the default locale, so the decimal separator may be a comma.
        return String.format("%.2f",(float)LUX_VALUE);
    }

    /**
     * Returns an empty string when no activity is bound. Otherwise it gives the sensor's maximum
     * range to one decimal, or a resource text when there is no light sensor.
     */
    public String getSensorRange() {

        if(MAbind==null)
            return "";
        if (mLight != null)
            return String.format("%.1f",(float)mLight.getMaximumRange());
        else
            return MAbind.getResources().getString(R.string.no_max_range_value);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // A value of 1 selects foot-candles for display; any other value, including the default 0,
        // shows lux.
        int metric =  mSharedPreferences.getInt("metric", 0);

        if(MAbind==null)
            return;
        if(metric==1) {
            // Foot-candles are lux divided by 10.764, e.g. 1076.4 lx shows as 100 fc.
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_bathroom_desc_f);
        } else {
            LUX_VALUE = event.values[0];
            MAbind.description.setText(R.string.tool_bathroom_desc);
        }


        // The offset is applied first, then the percentage multiplier: 200 lx with offset 10 and
        // multiplier 150 gives (200+10)*150*0.01 = 315 lx. With the multiplier switch on and no
        // stored value, the default 0 turns every reading into 0.
        boolean CALIBRATED_MODE =   mSharedPreferences.getBoolean("CALIBRATED_MODE", false);
        boolean CALIBRATED_MODE_MULTIPLIER =   mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);

        if(CALIBRATED_MODE) {
            int LUX_CALIBRTATION =mSharedPreferences.getInt("CALIBRATION_VAL", 0);
            LUX_VALUE+=LUX_CALIBRTATION;
        }
        if(CALIBRATED_MODE_MULTIPLIER) {
            int LUX_MULTIPLIER =  mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            LUX_VALUE=(float)LUX_VALUE * (float)LUX_MULTIPLIER  * (float)0.01;
        }


        // The reading stays in lux for the chart, the statistics and the CSV rows; only what is shown is in fc.
        float shown = metric == 1 ? LUX_VALUE / 10.764f : LUX_VALUE;
        // Formatted to two decimals in the default locale; the next line turns a comma separator
        // into a dot so the split below works.
        String separatedValues_v1 = String.format("%.2f", shown);


            separatedValues_v1 = separatedValues_v1.replaceAll(",", ".");

            // Stays {"", ""} when no dot is found after the first character, which sends the gauge
            // to 0 through the catch below.
            String[] tempVal = new String[]{"", ""};

            // For example, "123,45" becomes "123.45" and splits into "123" and ".45"; only the
            // integer part is shown and fed to the gauge.
            if (separatedValues_v1.indexOf(".") > 0) {


                tempVal[0] = separatedValues_v1.substring(0, separatedValues_v1.indexOf("."));
                tempVal[1] = separatedValues_v1.substring(separatedValues_v1.indexOf("."));
            }


            // Stored after calibration and always in lux, whichever unit is displayed.
            mSharedPreferences.edit().putFloat("LUXv3", (float)LUX_VALUE).apply();

            if(metric==1)
            { // fc

                // Ratings use fc thresholds of 28 and 14 here and lux thresholds of 300 and 150 in
                // the other branch, both strictly greater. So exactly 300 lx rates good, 20 fc
                // rates good and 10 fc rates bad.
                if (shown > 28) {

                    MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));

                } else if (shown > 14) {

                    MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));

                } else   {

                    MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));

                }
                String.format("%.2f", (float) LUX_VALUE);
                MAbind.currentValue.setText("" + tempVal[0]);

            } else {

                if (LUX_VALUE > 300) {

                    MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_perfect));

                } else if (LUX_VALUE > 150) {

                    MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_good));

                } else   {

                    MAbind.solarValue.setText(MAbind.getResources().getString(R.string.tool_office_desk_bad));

                }
                String.format("%.2f", (float) LUX_VALUE);
                MAbind.currentValue.setText("" + tempVal[0]);


            }



        try {

            // Double.valueOf throws on an empty integer part, and the catch then shows 0.
            MAbind.halfGauge.setValue(Double.valueOf(tempVal[0]));

        } catch (Exception ex) {
            MAbind.halfGauge.setValue(0.0);
        }






        // START folds each light event into the statistics, STOP leaves them as they are, and
        // RESET zeroes them on every event for as long as it is the state.
        if(CURRENT_STATE==ActionStates.START) {
            SAMPLES_NUMBER++;
            if (LUX_VALUE > MAX_LUX_VALUE) {
                MAX_LUX_VALUE = LUX_VALUE;
            }
            if (LUX_VALUE < MIN_LUX_VALUE) {
                MIN_LUX_VALUE = LUX_VALUE;
            }
            SUM_LUX_VALUE += LUX_VALUE;
        } else {
            if(CURRENT_STATE==ActionStates.STOP) {

            } else {
                if(CURRENT_STATE==ActionStates.RESET) {
                    MIN_LUX_VALUE = 100000000;
                    MAX_LUX_VALUE = 0;
                    SAMPLES_NUMBER = 0;
                    SUM_LUX_VALUE = 0;
                }
            }
        }




    }

    /**
     * Light events arrive as fast as the sensor delivers them, and the orientation listener is
     * registered again alongside.
     */
    public void registerSensorListener() {
        mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST);
        setListners(mSensorManager, orientationListener);
    }

    /**
     * Snapshots the current LUX_VALUE and the orientation strings into a new ROW; it is called
     * from the timer thread.
     */
    public void saveCSVline() {

        ROW newRow = new ROW();

        int switchst =   mSharedPreferences.getInt("switchst1", 0);

        String address = "";
        String latitude = "";
        String longitude = "";
        String city = "";
        String state = "";
        String country = "";
        String postalCode = "";

        // Location fields come from preferences only when switchst1 is 1. Otherwise the address is
        // a dash placeholder and the other fields stay empty.
        if (switchst ==1) {
            address =   mSharedPreferences.getString("adres1", "");
            latitude =   mSharedPreferences.getString("latitude1", "");
            longitude =   mSharedPreferences.getString("longtitude1", "");

            city =   mSharedPreferences.getString("city1", "");
            state =   mSharedPreferences.getString("state1", "");
            country =   mSharedPreferences.getString("country1", "");
            postalCode =   mSharedPreferences.getString("postalCode", "");
        } else {
            address="-------";
        }




        // Commas in the locale date text are replaced by spaces so the timestamp stays in one CSV
        // column.
        newRow.timestamp = new Date().toLocaleString().replace(",", " ");
        newRow.value_lux = Float.toString(LUX_VALUE);
        // Both values are derived from lux: 1000 lx gives 92.9 fc and 7.9 W/m2.
        newRow.value_fc = Float.toString((float)LUX_VALUE / 10.764f);
        newRow.value_w_m2 = Float.toString((float)LUX_VALUE * (float)0.0079);
        newRow.magnetic_degree = magneticAngle;
        newRow.phone_tilt = textangle;
        newRow.address = address;
        newRow.city = city;
        newRow.state = state;
        newRow.country = country;
        newRow.postalCode = postalCode;
        newRow.latitude = latitude;
        newRow.longtitude = longitude;



        // Locked because writeFileOnInternalStorage reads the list under the same lock.
        synchronized (CSV_ROWS) {
            CSV_ROWS.add(newRow);
        }



    }

    /**
     * The accelerometer runs at the normal rate and the magnetometer at a 600 ms period.
     */
    public void setListners(SensorManager sensorManager, SensorEventListener sensorEventListener) {

        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // Magnetometer sampling period in microseconds
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 600000);
    }




    public void setState(String state) {
        CURRENT_STATE  = state;
    }

    /**
     * Begins a recording run: clears the statistics, rows and readings, then runs a task at once
     * and every UPDATE_DELAY ms on the Timer's own thread.
     */
    public void stopRecording() {

        if(MAbind==null)
            return;


        MIN_LUX_VALUE = 100000000;
        MAX_LUX_VALUE = 0;
        SAMPLES_NUMBER = 0;
        SUM_LUX_VALUE = 0;

        CSV_ROWS.clear();
        median.clear();


        // A new Timer is created on each call, and startRecording cancels whichever one was
        // assigned last.
        TIMERcounter = new Timer();
        TIMERcounter.schedule(new TimerTask() {
            @Override
            public void run() {

                saveCSVline();

                SAMPLES_NUMBER++;
                if (LUX_VALUE > MAX_LUX_VALUE) {
                    MAX_LUX_VALUE = LUX_VALUE;
                }
                if (LUX_VALUE < MIN_LUX_VALUE) {
                    MIN_LUX_VALUE = LUX_VALUE;
                }


                synchronized (median) {
                    // Rounded to two decimals, so 123.456 becomes 123.46; the list is then
                    // re-sorted so it stays ascending.
                    median.add(Math.round(LUX_VALUE * 100) / 100f);
                    Collections.sort(median);
                }


                SUM_LUX_VALUE += LUX_VALUE;

            }
        }, 0, UPDATE_DELAY);
    }

    /**
     * Ends the run by cancelling the timer. TIMERcounter is only assigned in stopRecording, so
     * that must have run first.
     */
    public void startRecording() {
        TIMERcounter.cancel();

    }

    /**
     * Removes both the light listener and the orientation listener from all of their sensors.
     */
    public void unregisterSensorListener() {
        mSensorManager.unregisterListener(this);
        mSensorManager.unregisterListener(orientationListener);
    }


    public void writeFileOnInternalStorage(String sFileName) {

        // A bare ".csv" means an empty base name, so the disclaimer dialog is shown and nothing is
        // written.
        if(sFileName.equals(".csv")) {
            this.MAbind.showDisclaimerDialog();
        } else {

            String stringtoAdd;

            synchronized (CSV_ROWS) {
            // The header includes location columns only when switchst1 is 1 at export time. Rows
            // saved while location was off then print empty fields and the dash address.
            if(mSharedPreferences.getInt("switchst1", 0)==1) {
                stringtoAdd = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";
                for (ROW row : CSV_ROWS) {
                    // Commas in the address become spaces so it stays one column; the other
                    // location fields are written as stored.
                    stringtoAdd += row.timestamp + "," + row.value_lux + "," + row.value_fc + "," + row.value_w_m2 + ","  + row.magnetic_degree + "," + row.phone_tilt + "," + row.address.replace(",", " ") + "," + row.city + "," + row.postalCode + "," + row.state + "," + row.country + "," + row.latitude + "," + row.longtitude + "\n";
                }
            } else {
                stringtoAdd = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";
                for (ROW row : CSV_ROWS) {
                    stringtoAdd += row.timestamp + "," + row.value_lux + "," + row.value_fc + "," + row.value_w_m2 + ","  + row.magnetic_degree + "," + row.phone_tilt + "\n";
                }
            }
            }


            String stringToPlace = stringtoAdd;
            // A folder under the public Downloads directory, created together with any missing
            // parents.
            String directoryToPlace = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
            File direct = new File(directoryToPlace);
            if (!direct.exists()) {
                direct.mkdirs();
            }
            File f = new File(directoryToPlace + "/" + sFileName);
            // Any earlier file with this name is replaced rather than appended to.
            if (f.exists()) {
                f.delete();
            }
            try {
                f.createNewFile();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }

            FileWriter writer = null;
            try {
                writer = new FileWriter(f);
                writer.append(stringToPlace);
                writer.flush();
                writer.close();

                // The info dialog appears only after the write and close succeed; an IOException
                // shows the disclaimer dialog instead.
                MAbind.showInfoDialog();

            } catch (IOException e) {
                this.MAbind.showDisclaimerDialog();
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

    }

    // ISensorHelper, for the recording panel: stopRecording begins a run, startRecording ends it.
    @Override public void setMode(int intervalMillis) { UPDATE_DELAY = intervalMillis; }
    /**
     * Clears the statistics and both lists as stopRecording does, but schedules no timer.
     */
    @Override public void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; synchronized (CSV_ROWS) { CSV_ROWS.clear(); } median.clear(); }
    /**
     * These getters return the running fields as they stand. getReadings hands back the live
     * sorted list, which the timer thread keeps appending to.
     */
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    @Override public ArrayList<Float> getReadings() { return median; }
    /**
     * Passing a file name exports the recorded rows to that file.
     */
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
