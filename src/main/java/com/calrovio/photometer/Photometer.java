/*
 * Measures light and orientation for the main screen and collects timed lux samples. The light
 * sensor calls onSensorChanged, which, while mode is 0, applies the calibration preferences,
 * stores lux, picks a level, updates the gauge and texts and saves the value; ModeChange flips
 * mode to freeze or release that value. CompassCallback keeps azimuthText and tiltText current
 * from accelerometer and magnetometer events. startSampling schedules SampleDelayClass on a Timer,
 * which copies lux, those texts and optional location preferences into ROW objects while updating
 * count, min, max, sum and a sorted value list.
 */
package com.calrovio.photometer;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

// ╔════════════════════════════════════════════════════════╗
// ║  Photometer.java                                       ║
// ║  Central sensor engine: owns accelerometer+magneto     ║
// ║  sensor registration, rotation matrix computation,     ║
// ║  compass azimuth/tilt, and lux accumulation for CSV.   ║
// ╚════════════════════════════════════════════════════════╝
public class Photometer implements SensorEventListener
{
    // Core lux data
    public float lux;
    /**
     * Statistics are updated by SampleDelayClass on the Timer thread; startSampling resets them,
     * setting minLux to 99999999 so an ordinary first sample replaces it.
     */
    public long sampleCount = 0;
    public float maxLux     = 0;
    public float minLux     = 0;
    public float luxSum     = 0;
    /**
     * Period in milliseconds between samples; it is read only when startSampling schedules the
     * timer, so a change applies to the next run.
     */
    public int intervalMs   = 1000;

    /**
     * Source of the calibration, unit, location and lastMilis values read on each sensor event and
     * each sample.
     */
    public final SharedPreferences prefs;
    /**
     * Stays null for the SettingsActivity instance; onSensorChanged and startSampling check it and
     * do nothing while it is null.
     */
    public MainActivity activity;

    // Orientation fields — written by accelerometer+magnetometer sensor callback,
    // read by SampleDelayClass for CSV export.
    public String azimuthText;   // e.g. "180 S"
    /**
     * Both orientation texts stay null until CompassCallback handles its first event, so a sample
     * taken before then records null orientation.
     */
    public String tiltText;      // e.g. "23"

    /**
     * Grows by one ROW per timer tick; startSampling clears it.
     */
    public final ArrayList<ROW> rows          = new ArrayList<>();
    /**
     * Rounded samples kept in ascending order; SampleDelayClass adds and re-sorts under this
     * list's monitor.
     */
    public  final ArrayList<Float> sortedLuxValues  = new ArrayList<>();

    /**
     * Replaced by each startSampling call.
     */
    public Timer timer;
    /**
     * Kept so the activity can unregister this listener and registerCompass can register the same
     * object again.
     */
    public SensorEventListener compassCallback;
    public final SensorManager sensorManager;
    public final Sensor lightSensor;

    // Sampling mode: 0=live readings, 1=held; level: lux range step 1-10
    public int mode  = 0;
    /**
     * Set from each fresh reading by onSensorChanged: 1 for 50 lx or less, up to 10 above 200000
     * lx; e.g. 750 lx gives 4.
     */
    public int level = 0;

    // Compass/tilt matrices
    public final float[] accelerometerValues  = new float[3];
    public final float[] magnetometerValues   = new float[3];
    public final float[] rotationMatrix       = new float[9];
    public final float[] orientationValues    = new float[3];

    // ── Lux automatic sampling tasker ────────────────────────────────────
    private static class SampleDelayClass extends TimerTask
    {
        /**
         * Set right after construction in startSampling; run() uses it on the Timer thread.
         */
        private Photometer ph;
        @Override
        public void run()
        {
            // Each tick builds one CSV row from the current lux and orientation texts, then
            // updates the running statistics.
            ROW row = new ROW();

            SharedPreferences pref_tmp = ph.prefs;

            // Placeholder address used when location saving (switchst1 equal to 1) is off; the
            // other location fields stay empty strings.
            String adres     = "-------";
            String postal    = "";
            String coorrho   = "";
            String coorlon   = "";
            String city      = "";
            String state     = "";
            String country   = "";

            if (pref_tmp.getInt("switchst1", 0) == 1)
            {
                adres   = pref_tmp.getString("adres1", "");
                coorrho = pref_tmp.getString("latitude1", "");
                coorlon = pref_tmp.getString("longtitude1", "");
                city    = pref_tmp.getString("city1", "");
                state   = pref_tmp.getString("state1", "");
                country = pref_tmp.getString("country1", "");
                postal  = pref_tmp.getString("postalCode", "");
            }

            // Commas in the locale date text are replaced so the timestamp stays one CSV field.
            row.timestamp = new Date().toLocaleString().replace(",", " ");
            row.lux = Float.toString(ph.lux);
            // One foot-candle is 10.764 lx and lux times 0.0079 gives W/m², so 1000 lx becomes
            // about 92.9 fc and 7.9 W/m².
            row.footCandle = Float.toString(ph.lux / 10.764f);
            row.solarIntensity = Float.toString(ph.lux * 0.0079f);
            row.magneticPosition = ph.azimuthText;
            row.phoneTilt = ph.tiltText;
            // Seconds since the stored lastMilis time; if that preference was never stored, the
            // default 0 makes this the seconds since the epoch.
            row.seconds = Float.toString((float)((new Date(System.currentTimeMillis())).getTime() - pref_tmp.getLong("lastMilis", 0)) / 1000);
            row.address = adres;
            row.city = city;
            row.state = state;
            row.country = country;
            row.postalCode = postal;
            row.latitude = coorrho;
            row.longitude = coorlon;

            ph.rows.add(row);
            ph.sampleCount++;

            // One copy of lux feeds min, max, the list and the sum so all four see the same value
            // even if the sensor callback writes lux meanwhile.
            float _lux = ph.lux;
            if (_lux > ph.maxLux) ph.maxLux = _lux;
            if (_lux < ph.minLux) ph.minLux = _lux;

            // Values are rounded to two decimals first, e.g. 123.456 becomes round(12345.6) =
            // 12346, then 123.46; sorting after every add keeps the whole list ascending.
            synchronized (ph.sortedLuxValues) {
            ph.sortedLuxValues.add(Float.valueOf(
                    Math.round(_lux * 100.0f) / 100.0f
            ));
            Collections.sort(ph.sortedLuxValues);
            }

            ph.luxSum += _lux;
        }
    }

    public void startSampling()
    {
        // Without an activity nothing is reset or scheduled.
        if (activity == null) return;
        // minLux starts high so the first sample replaces it; maxLux starts at 0.
        minLux      = 99999999;
        maxLux      = 0;
        sampleCount = 0;
        luxSum      = 0;
        rows.clear();
        // The new Timer runs the first sample immediately (delay 0) and then every intervalMs
        // milliseconds on its own thread.
        timer = new Timer();
        SampleDelayClass ping = new SampleDelayClass();
        ping.ph = this;
        timer.schedule(ping, 0, intervalMs);
    }

    // ── Mode toggle button ────────────────────────────────────────────────
    private static class ModeChange implements View.OnClickListener {
        /**
         * Assigned in the main constructor before the listener is attached to holdButton.
         */
        private Photometer ph;
        @Override
        public void onClick(View v) {
            MainActivity activity = ph.activity;
            // Mode 0 is live and 1 is held; while held, onSensorChanged leaves lux unchanged, so
            // timer samples keep repeating the frozen value.
            if (ph.mode == 0) {
                activity.binding.holdButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_hold_held, 0, 0, 0);
                ph.mode = 1;
            } else {
                activity.binding.holdButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_hold_live, 0, 0, 0);
                ph.mode = 0;
            }
        }
    }

    // ── Sensor callback: accelerometer + magnetometer → azimuth/tilt ─────
    private static class CompassCallback implements SensorEventListener
    {
        private Photometer ph;

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) { /* not used */ }

        @Override
        public void onSensorChanged(SensorEvent event)
        {
            // One listener serves both sensors; the event type decides which vector is
            // overwritten.
            int type = event.sensor.getType();
            if (type == Sensor.TYPE_ACCELEROMETER)
            {
                System.arraycopy(event.values, 0, ph.accelerometerValues, 0, 3);
            }
            else if (type == Sensor.TYPE_MAGNETIC_FIELD)
            {
                System.arraycopy(event.values, 0, ph.magnetometerValues, 0, 3);
            }

            // Compute rotation matrix and orientation (azimuth, pitch)
            SensorManager.getRotationMatrix(
                    ph.rotationMatrix, null,
                    ph.accelerometerValues, ph.magnetometerValues);
            SensorManager.getOrientation(ph.rotationMatrix, ph.orientationValues);

            // Tilt = pitch (orientationValues[1]) converted to degrees
            double tilt = Math.toDegrees(ph.orientationValues[1]);

            // Azimuth = orientationValues[0] converted radians→degrees, normalised to 0-360
            float azimuthRaw = (float)(ph.orientationValues[0] * 180 / Math.PI);
            // getOrientation gives azimuth in -π..π, so the degrees lie in -180..180 and adding
            // 360 to negatives maps them into 0..360; e.g. -90 becomes 270.
            float azimuthNorm = azimuthRaw < 0 ? azimuthRaw + 360 : azimuthRaw;

            // Compass direction label
            String direction;
            // Eight 45° sectors centred on the compass points, with N covering both ends of the
            // range; 270 falls in 247.5–292.5 and gets W, and the empty label remains only for
            // NaN, since every number in 0..360 matches a sector.
            if      ((azimuthNorm >= 0 && azimuthNorm <= 22.5)
                    || (azimuthNorm > 337.5 && azimuthNorm <= 360)) direction = "N";
            else if (azimuthNorm > 22.5   && azimuthNorm <=  67.5) direction = "NE";
            else if (azimuthNorm > 67.5   && azimuthNorm <= 112.5) direction = "E";
            else if (azimuthNorm > 112.5  && azimuthNorm <= 157.5) direction = "SE";
            else if (azimuthNorm > 157.5  && azimuthNorm <= 202.5) direction = "S";
            else if (azimuthNorm > 202.5  && azimuthNorm <= 247.5) direction = "SW";
            else if (azimuthNorm > 247.5  && azimuthNorm <= 292.5) direction = "W";
            else if (azimuthNorm > 292.5  && azimuthNorm <= 337.5) direction = "NW";
            else                                                    direction = "";

            // Example: 270.4° becomes "270 W".
            ph.azimuthText = Math.round(azimuthNorm) + " " + direction;
            // The pitch sign is dropped, so -23.4° and 23.4° both give "23".
            ph.tiltText    = "" + Math.abs((long) Math.round(tilt));
        }
    }

    // ── Main lux sensor listener ──────────────────────────────────────────
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) { /* not used */ }

    @Override
    public final void onSensorChanged(SensorEvent event)
    {
        // The SettingsActivity instance has no activity and ignores light events.
        MainActivity activity = this.activity;
        if (activity == null) return;

        // Held mode keeps the previous lux, and calibration and display below run only for a fresh
        // reading, so a held value is not offset again on every event.
        if (mode == 0) {
            lux = event.values[0];
        }

        // Apply calibration offsets from SharedPreferences (only to a fresh reading)
        SharedPreferences prefs = this.prefs;
        boolean calibMode = prefs.getBoolean("CALIBRATED_MODE", false);
        boolean calibMult = prefs.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);

        if (mode == 0 && calibMode) {
            // Offset first, then percentage: with CALIBRATION_VAL 5 and multiplier 110, a reading
            // of 100 becomes 105 and then 105 × 110 × 0.01 = 115.5.
            lux += prefs.getInt("CALIBRATION_VAL", 0);
        }
        if (mode == 0 && calibMult) {
            int multVal = prefs.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            // A multiplier of 0 is skipped, leaving the offset-only value.
            if (multVal != 0) {
                lux = lux * multVal * 0.01f;
            }
        }

        if (mode == 0)
        {
            final int metric = prefs.getInt("metric", 0);

            // Set level based on lux value ranges
            float l = lux;
            // Thresholds are exclusive, so exactly 500 lx gives level 3.
            if      (l > 200000) level = 10;
            else if (l > 100000) level =  9;
            else if (l >  50000) level =  8;
            else if (l >  10000) level =  7;
            else if (l >   5000) level =  6;
            else if (l >   1000) level =  5;
            else if (l >    500) level =  4;
            else if (l >    100) level =  3;
            else if (l >     50) level =  2;
            else                 level =  1;
            activity.updateLevelIndicator();

            // With metric 1 the gauge gets foot-candles and the secondary text shows lux;
            // otherwise the gauge gets lux and the text shows foot-candles, e.g. 1076.4 lx gives
            // 100.00.
            if (metric == 1) // foot-candles
            {
                float lx = lux / 10.764f;
                activity.binding.unitText.setText(R.string.footcandles);
                activity.binding.gauge.k(lx);
                activity.binding.convertedValueText.setText(
                        activity.getResources().getString(R.string.texta,
                                String.format(Locale.US, "%.2f", lux)));
            }
            else // lux
            {
                activity.binding.unitText.setText(R.string.lux);
                activity.binding.gauge.k(l);
                activity.binding.convertedValueText.setText(
                        activity.getResources().getString(R.string.textb,
                                String.format(Locale.US, "%.2f", l / 10.764f)));
            }

            // The latest calibrated value is saved under LUXv2 on every live event; apply() writes
            // it asynchronously.
            prefs.edit().putFloat("LUXv2", lux).apply();
        }
    }

    // ── Constructor ───────────────────────────────────────────────────────
    public Photometer(SensorManager sensorManager, MainActivity activity)
    {
        // Preferences come from the activity, and the no-sensor branch below needs
        // activity.binding and activity.analytics to be set already.
        this.prefs = activity.sharedPreferences;
        this.sensorManager = sensorManager;
        this.activity = activity;
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        // Without a light sensor the statistics texts are zeroed, the start button is disabled and
        // an information dialog is shown.
        if (lightSensor != null)
        {
            lux = 0;
        }
        else
        {
            activity.binding.maxText.setText("0.0");
            activity.binding.averageText.setText("0.0");
            activity.binding.minText.setText("0.0");
            activity.binding.sampleCountText.setText("0");
            activity.binding.startButton.setEnabled(false);
            activity.binding.convertedValueText.setText("");

            Bundle bundle = new Bundle();
            bundle.putString("content_type", "BUTTON");
            bundle.putString("item_id", "NO_SENSOR_INFO");
            activity.analytics.a("select_content", bundle);

            // No light sensor: tell the user in a dialog
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            g.e alert = dialog.f;
            dialog.setTitle(R.string.dialog_info_title);
            alert.d(R.mipmap.ic_launcher_round);
            String message = activity.getResources().getText(R.string.no_sensor_dialog) + " 5.10.10.2";
            alert.e = message;
            TextView messageView = alert.w;
            if (messageView != null) {
                messageView.setText(message);
            }
            alert.c(
                    DialogInterface.BUTTON_POSITIVE,
                    activity.getResources().getText(R.string.ok),
                    new DialogClickListener(7)
            );
            dialog.show();
        }

        // The hold button and compass are wired whether or not a light sensor exists.
        ModeChange ph_mode = new ModeChange();
        ph_mode.ph = this;
        activity.binding.holdButton.setOnClickListener(ph_mode);

        // Register compass sensors: accelerometer at normal rate, magnetometer every 600 ms.
        CompassCallback compassCallback = new CompassCallback();
        compassCallback.ph = this;
        this.compassCallback = compassCallback;
        registerCompass();
    }

    /** MainActivity unregisters compassCallback on pause and calls this again on resume. */
    public void registerCompass() {
        // Both registrations use the same compassCallback object, so unregistering it stops both
        // sensors.
        sensorManager.registerListener(compassCallback,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(compassCallback,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }

    /**
     * Settings-screen instance: only prefs, sensorManager and lightSensor are set, activity stays
     * null, and no hold button or compass listener is registered.
     */
    public Photometer(SensorManager sensorManager, SettingsActivity activity)
    {
        this.prefs = activity.preferences;
        this.sensorManager = sensorManager;
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    // ── CSV row data holder ───────────────────────────────────────────────
    public static class ROW
    {
        /**
         * All values are stored as strings ready for CSV output; location fields hold empty
         * strings when location saving is off.
         */
        public String timestamp;
        public String lux;
        public String footCandle;
        public String solarIntensity; // W/m²
        public String magneticPosition; // azimuth
        public String phoneTilt;
        public String address;
        public String city;
        public String state;
        public String country;
        public String postalCode;
        public String latitude;
        public String longitude;
        public String seconds; // elapsed
    }
}
