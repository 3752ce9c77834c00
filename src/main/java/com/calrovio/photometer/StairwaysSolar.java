/*
 * Reads the ambient light sensor, adjusts each reading by an optional offset and percentage
 * multiplier from shared preferences, and shows it in lux or foot-candles with a rating text and a
 * gauge on the owning StairwaysTool. A second listener on the accelerometer and magnetometer keeps
 * a heading string and a tilt string up to date. stopRecording starts a Timer that, every
 * UPDATE_DELAY milliseconds, appends a CSV row and updates the sample count, max, min, sum and the
 * sorted list of readings. startRecording cancels that timer, and writeFileOnInternalStorage joins
 * the stored rows into a CSV file. LUX_VALUE and the compass strings are written by sensor
 * callbacks and read from the timer thread.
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
 * Serves as both the light-sensor listener and the recording helper behind the ISensorHelper
 * methods at the end.
 */
public class StairwaysSolar implements SensorEventListener, ISensorHelper {
    private final Sensor mLight;
    private final StairwaysTool stairwaysTool;

    /**
     * Holds the calibrated reading in lux, never in foot-candles, and is read by the timer thread
     * when it builds rows and statistics.
     */
    private float LUX_VALUE;

    private String CURRENT_STATE;
    private Timer TIMERcounter;
    public long SAMPLES_NUMBER = 0;
    public float MAX_LUX_VALUE = 0;
    /**
     * Starts at a large value so that the first sample is always lower and becomes the minimum;
     * every reset restores this value.
     */
    public float MIN_LUX_VALUE = 100000000;
    public float SUM_LUX_VALUE = 0;
    public int UPDATE_DELAY = 1000;

    protected SharedPreferences mSharedPreferences ;

    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    private final SensorManager mSensorManager;
    private final SensorEventListener mCompassListener;
    /**
     * Both stay null until the first compass event, so a row saved before then holds null here and
     * the CSV text shows "null".
     */
    String magneticAngle, textangle;
    ArrayList<ROW> CSV_ROWS = new ArrayList<>();
    /**
     * Holds every timer sample rounded to two decimals, re-sorted into ascending order after each
     * add.
     */
    ArrayList<Float> median = new ArrayList<>(Arrays.asList());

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
        public String state;
        public String postalCode;
        public String latitude;
        public String longtitude;
    }

    StairwaysSolar(SensorManager mSensorManager, StairwaysTool stairwaysTool) {
        this.mSensorManager = mSensorManager;
        this.stairwaysTool = stairwaysTool ;
        this.mSharedPreferences= stairwaysTool.preferences;

        // getDefaultSensor gives null on a device without a light sensor; a Snackbar on the
        // current-value view then reports this, and LUX_VALUE keeps its default of 0 in both
        // cases.
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (mLight != null)
            LUX_VALUE = 0 ;
        else
            Snackbar.make(stairwaysTool.currentValue, "Sorry. I can't open your light sensor ;(", Snackbar.LENGTH_LONG).show();

        // COMPASS INIT
        SensorEventListener mEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {


                switch (event.sensor.getType())
                {
                    case Sensor.TYPE_ACCELEROMETER:
                        // Copies only the first three values (x, y, z) into the shared array.
                        System.arraycopy(event.values, 0, accelerometerReading,
                                0, accelerometerReading.length);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        System.arraycopy(event.values, 0, magnetometerReading,
                                0, magnetometerReading.length);
                        break;
                }

                // Rotation matrix based on current readings from accelerometer and magnetometer.
                final float[] rotationMatrix = StairwaysSolar.this.rotationMatrix ;
                // Each event updates only one of the two arrays, so the matrix mixes the newest
                // reading of one sensor with the last reading of the other. The boolean result is
                // not checked; on failure the matrix keeps its previous contents, so the angles
                // below repeat the last orientation.
                SensorManager.getRotationMatrix(rotationMatrix, null,
                        accelerometerReading, magnetometerReading);

                //azimuth, pitch, roll
                final float[] orientationAngles = StairwaysSolar.this.orientationAngles;
                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                // Pitch is turned into degrees and then made positive, so tilting forward or back
                // by 30° both give 30.
                double pitchAngle = Math.toDegrees(orientationAngles[1]);
                pitchAngle= Math.abs(pitchAngle);

                // Azimuth lies between -π and π, which gives -180 to 180 degrees; adding 360 to
                // negatives maps it onto 0 to 360. For example, -30 becomes 330.
                float bearing = (float) (orientationAngles[0] * 180/Math.PI); // orientation contains: azimuth, pitch and roll
                //adjust to 0-360
                if (bearing < 0){
                    bearing += 360;
                }
                String compass = "";
                double brg = bearing;
                // Splits the circle into 45° sectors centred on each direction, with N covering
                // both ends of the range. For example, 330 falls in (292.5, 337.5] and gives NW,
                // and 100 gives E.
                if (brg>=0 && brg<=22.5)
                    compass = "N";
                else if (brg>337.5 && brg<=360)
                    compass = "N";
                else if (brg>22.5 && brg<=67.5)
                    compass = "NE";
                else if (brg>67.5 && brg<=112.5)
                    compass = "E";
                else if (brg>112.5 && brg<=157.5)
                    compass = "SE";
                else if (brg>157.5 && brg<=202.5)
                    compass = "S";
                else if (brg>202.5 && brg<=247.5)
                    compass = "SW";
                else if (brg>247.5 && brg<=292.5)
                    compass = "W";
                else if (brg>292.5 && brg<=337.5)
                    compass = "NW";
                else compass = "";
                // Rounds the bearing, so 330.4 gives "330 NW"; 359.6 rounds to "360 N".
                magneticAngle = Long.toString(Math.round(bearing))+" "+compass;
                textangle = Math.abs(Math.round(pitchAngle))+"";

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        // The compass listener is registered here and again by registerSensorListener.
        // unregisterSensorListener removes both the light and the compass listeners.
        mCompassListener = mEventListener;
        setListners(mSensorManager, mEventListener );
    }

    public String getCurrentPhotoValue(){

        // This returns the last computed value in lux, formatted with the default
        // locale.
        return String.format("%.2f",LUX_VALUE);
    }

    public String getSensorRange() {
        if (stairwaysTool==null)
            return "" ;

        if (mLight!=null)
            return String.format("%.1f",mLight.getMaximumRange());
        else
            return stairwaysTool.getResources().getString(R.string.no_max_range_value);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // The unit choice is read on every event, so a change takes effect from the next reading.
        int choice = mSharedPreferences.getInt("metric", 0);
        boolean calibarted = false;
        boolean calibartedMultiplier = false;

        if (stairwaysTool==null)
            return;

        if (choice==1){
            // A "metric" of 1 shows foot-candles: 1 fc = 10.764 lx, so 538.2 lx becomes 50 fc.
            // The shown value and the thresholds are in this unit; the saved value stays in lux.
            LUX_VALUE = event.values[0];
            stairwaysTool.description.setText(R.string.tool_stairways_desc_f);
        }
        else{
            LUX_VALUE =event.values[0] ;
            stairwaysTool.description.setText(R.string.tool_stairways_desc);
        }

        calibarted = mSharedPreferences.getBoolean("CALIBRATED_MODE",false);
        calibartedMultiplier = mSharedPreferences.getBoolean("CALIBRATED_MODE_MULTIPLIER",false);

        // The offset is added to the lux reading, before the shown value is converted.
        if (calibarted){
            int val = mSharedPreferences.getInt("CALIBRATION_VAL",0);
            LUX_VALUE+=val ;
        }

        if (calibartedMultiplier){
            int val = mSharedPreferences.getInt("CALIBRATION_VAL_MULTIPLIER",0);
            // The multiplier is a percentage. Tracing 500 lx with offset 20 and multiplier 90: 500
            // + 20 = 520, then 520 × 90 × 0.01 = 468.
            LUX_VALUE = LUX_VALUE*val*0.01f ;
        }

        // Continuing the example, foot-candles give 468 / 10.764 = 43.48, and lux keeps 468.
        float value = choice == 1 ? LUX_VALUE / 10.764f : LUX_VALUE;


        // Replacing commas turns a comma-decimal locale result such as "43,48" into "43.48", so
        // the split below can find the point.
        String LUX_VALUE_STRING = String.format("%.2f", value).replaceAll(",",".");
        String LUX_VALUE_NUMBER = "";
        String LUX_VALUE_FRACTURED = "";


        // If the text has no point, for example for NaN or infinity, both parts stay empty and the
        // gauge call below fails into its catch.
        if (LUX_VALUE_STRING.indexOf(".")>0)
        {
            LUX_VALUE_NUMBER = LUX_VALUE_STRING.substring(0,LUX_VALUE_STRING.indexOf("."));

            LUX_VALUE_FRACTURED = LUX_VALUE_STRING.substring(LUX_VALUE_STRING.indexOf("."));
        }


        // Stores the calibrated lux value, not the shown unit, on every event; apply writes it in
        // the background.
        mSharedPreferences
                .edit()
                .putFloat("LUXv12",LUX_VALUE)
                .apply();


        if (choice==1) {
            // These thresholds are in foot-candles, so 43.48 rates as the top message. The lux
            // branch uses 300 and 200, and 468 lx rates the same.
            if (value > 28)
                stairwaysTool.solarValue.setText(stairwaysTool.getResources().getString(R.string.tool_office_desk_perfect));
            else if (value > 19)
                stairwaysTool.solarValue.setText(stairwaysTool.getResources().getString(R.string.tool_office_desk_good));
            else
                stairwaysTool.solarValue.setText(stairwaysTool.getResources().getString(R.string.tool_office_desk_bad));

            stairwaysTool.currentValue.setText( ""+String.format("%s",LUX_VALUE_NUMBER));

        }
        else {
            if (LUX_VALUE > 300)
                stairwaysTool.solarValue.setText(stairwaysTool.getResources().getString(R.string.tool_office_desk_perfect));
            else if (LUX_VALUE > 200)
                stairwaysTool.solarValue.setText(stairwaysTool.getResources().getString(R.string.tool_office_desk_good));
            else
                stairwaysTool.solarValue.setText(stairwaysTool.getResources().getString(R.string.tool_office_desk_bad));

            stairwaysTool.currentValue.setText( ""+String.format("%s",LUX_VALUE_NUMBER));
        }

        try   {
          // The gauge gets only the whole part, so 43.48 shows as 43. Double.valueOf("") throws,
          // which drops the gauge to 0.
          stairwaysTool.halfGauge.setValue(Double.valueOf(LUX_VALUE_NUMBER));
        }
        catch(Exception e) {
            stairwaysTool.halfGauge.setValue(0);
        }


        //save data
        if (CURRENT_STATE==ActionStates.START) {
            SAMPLES_NUMBER+=1;
            float searchedValue = LUX_VALUE;
            if (searchedValue>MAX_LUX_VALUE)
                MAX_LUX_VALUE = searchedValue;
            if (searchedValue<MIN_LUX_VALUE)
                MIN_LUX_VALUE=searchedValue;
            SUM_LUX_VALUE+=searchedValue;
            return;
        }

        if (CURRENT_STATE==ActionStates.STOP){
              return;
        }

        // RESET zeroes the statistics on the next light event, not when setState is called; it
        // leaves the rows and the list untouched.
        if (CURRENT_STATE==ActionStates.RESET){
            MIN_LUX_VALUE = 100000000;
            MAX_LUX_VALUE = 0;
            SAMPLES_NUMBER = 0;
            SUM_LUX_VALUE = 0;
            return;
        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void registerSensorListener(){
        // The light listener is separate from the compass listener; both are turned on and off
        // together here.
        mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_FASTEST );
        setListners(mSensorManager, mCompassListener);
    }

    public void unregisterSensorListener(){
        // Passing only the listener removes it from every sensor it was registered for.
        mSensorManager.unregisterListener(this);
        mSensorManager.unregisterListener(mCompassListener);
    }

    public void setState(String currentState) {
        CURRENT_STATE = currentState;
    }

    public void stopRecording(){
        if (stairwaysTool==null)
            return;

        // Clears the statistics, rows and list first, so each run starts from nothing.
        MIN_LUX_VALUE = 100000000;
        MAX_LUX_VALUE = 0;
        SAMPLES_NUMBER = 0;
        SUM_LUX_VALUE = 0;
        CSV_ROWS.clear();
        median.clear();

        TIMERcounter = new Timer();
        // A delay of 0 saves the first row at once. The period is read from UPDATE_DELAY now, so
        // setMode has no effect on a timer that is already running.
        TIMERcounter.schedule(new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer's own thread and samples whatever LUX_VALUE and compass
                // strings the sensor callbacks last set.
                saveCSVline();

                SAMPLES_NUMBER+=1;

                if (LUX_VALUE>MAX_LUX_VALUE)
                    MAX_LUX_VALUE = LUX_VALUE;

                if (LUX_VALUE<MIN_LUX_VALUE)
                    MIN_LUX_VALUE = LUX_VALUE ;

                synchronized (median) {
                    // Rounds to two decimals: 123.456 × 100 = 12345.6, which rounds to 12346,
                    // giving 123.46.
                    median.add(Math.round(LUX_VALUE*100.0f)/100.0f);
                    Collections.sort(median);
                }

                SUM_LUX_VALUE+=LUX_VALUE;
            }
        }, 0, UPDATE_DELAY);
    }

    public void startRecording(){
        // Call this only after stopRecording; before that TIMERcounter is null.
        TIMERcounter.cancel();
    }

    public void writeFileOnInternalStorage(String filename){
        String data = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt\n";

        // A name that is only the extension means an empty base name; the confirm dialog is shown
        // and nothing is written.
        if (filename.equals(".csv")){
            stairwaysTool.showConfirmDialog();
            return ;
        }

        // The switch is read at write time, while the location fields of each row were filled from
        // the switch at save time. Rows saved with the switch off carry "-------" and empty
        // strings in the extra columns.
        int switchposition = mSharedPreferences.getInt("switchst1",0);

        // Locks the row list so that the timer thread cannot add a row while the text is being
        // built.
        synchronized (CSV_ROWS) {
        if (switchposition==1) {
            data = "Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt, Street, City, PostalCode, State, Country,  Latitude, Longtitude\n";

            for (ROW element : CSV_ROWS) {
                data += element.timestamp + "," + element.value_lux + "," + element.value_fc + "," + element.value_w_m2 + "," + element.magnetic_degree + "," + element.phone_tilt + "," + element.address + "," + element.city +"," + element.postalCode  + "," + element.state  + "," + element.country + "," + element.latitude + "," + element.longtitude+"\n";
            }
        }
        else
        {
            for (ROW element : CSV_ROWS) {
                data += element.timestamp + "," + element.value_lux + "," + element.value_fc + "," + element.value_w_m2 + "," + element.magnetic_degree + "," + element.phone_tilt + "\n";
            }
        }
        }

        // Files go to a "Photometer PRO" folder under the public Downloads directory, which is
        // created if it is missing.
        String baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/Photometer PRO";

        File new_directory = new File(baseDir);
        if (!new_directory.exists())
            new_directory.mkdirs();


        File csv_file = new File(baseDir+"/"+filename);
        // Any earlier file with the same name is removed first, so each export replaces it.
        if (csv_file.exists())
            csv_file.delete();

        try {
            boolean err = csv_file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The info dialog is shown only after the text has been written and flushed. An
        // IOException here shows the confirm dialog instead.
        try (FileWriter fileWriter = new FileWriter(csv_file)) {
            fileWriter.append(data);
            fileWriter.flush();
            fileWriter.close();
            stairwaysTool.showInfoDialog();
        } catch (IOException e) {
            stairwaysTool.showConfirmDialog();
            e.printStackTrace();
        }

    }

    public void saveCSVline(){

        String street="-------";
        String city="";
        String state="";
        String country="";
        String postalCode="";
        String latitude="";
        String longtitude="";

        ROW single_row = new ROW();

        int switchposition = mSharedPreferences.getInt("switchst1",0);

        if (switchposition==1){
            // Commas in the street are turned into spaces so that the address cannot add extra CSV
            // columns.
            street=mSharedPreferences.getString("adres1","").replace(",", " ");
            latitude=mSharedPreferences.getString("latitude1","");
            longtitude=mSharedPreferences.getString("longtitude1","");
            city = mSharedPreferences.getString("city1","");
            state = mSharedPreferences.getString("state1","");
            country = mSharedPreferences.getString("country1","");
            postalCode =mSharedPreferences.getString("postalCode","");
        }


        // The locale date format can contain commas, which are replaced for the same column
        // reason.
        single_row.timestamp = new Date().toLocaleString().replace(","," ");
        single_row.value_lux = Float.toString(LUX_VALUE) ;
        // For 1000 lx this gives 92.90 fc and 7.9 in the W/m2 column.
        single_row.value_fc = Float.toString(LUX_VALUE/10.764f);
        single_row.value_w_m2 = Float.toString(LUX_VALUE*0.0079f);
        single_row.magnetic_degree = magneticAngle;
        single_row.phone_tilt = textangle;
        single_row.address = street;
        single_row.city = city ;
        single_row.state = state;
        single_row.country = country;
        single_row.postalCode = postalCode;
        single_row.latitude = latitude;
        single_row.longtitude = longtitude ;

        // Taken on the timer thread; it pairs with the lock in writeFileOnInternalStorage.
        synchronized (CSV_ROWS) {
        CSV_ROWS.add(single_row);
        }
    }

    public void setListners(SensorManager mSensorManager, SensorEventListener mEventListener){
        // add listeners; the magnetometer sampling period is given in microseconds
        mSensorManager.registerListener(mEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(mEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 600000);
    }

    // ISensorHelper, for the recording panel: stopRecording begins a run, startRecording ends it.
    @Override public void setMode(int intervalMillis) { UPDATE_DELAY = intervalMillis; }
    /**
     * Clears the same state as the start of stopRecording, but starts no timer.
     */
    @Override public void reset() { MIN_LUX_VALUE = 100000000; MAX_LUX_VALUE = 0; SAMPLES_NUMBER = 0; SUM_LUX_VALUE = 0; CSV_ROWS.clear(); median.clear(); }
    /**
     * Counts samples, not milliseconds: each timer tick adds one, and while the state is START
     * each light event adds one as well.
     */
    @Override public long getElapsedTime() { return SAMPLES_NUMBER; }
    @Override public float getMinValue() { return MAX_LUX_VALUE; }
    @Override public float getPeakValue() { return MIN_LUX_VALUE; }
    @Override public float getMaxValue() { return SUM_LUX_VALUE; }
    /**
     * Returns the live list object, in ascending order, which the timer thread keeps changing
     * during a run.
     */
    @Override public ArrayList<Float> getReadings() { return median; }
    /**
     * The given name is used directly as the CSV file name in the export folder.
     */
    @Override public void setLabel(String fileName) { writeFileOnInternalStorage(fileName); }
}
