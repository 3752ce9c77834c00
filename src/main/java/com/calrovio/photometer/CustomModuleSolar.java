/*
 * Turns light-sensor readings into a displayed brightness value and rating, and keeps a separate
 * compass listener fed with accelerometer and magnetometer data. The class itself is the light
 * listener. Each light event converts the reading to the unit chosen in preferences, applies
 * optional offset and percentage calibration, saves the result and updates the tool's text, label
 * and gauge. The inner sensorListener keeps the latest three-axis readings and recomputes
 * orientation from them. The constructor needs the tool's preferences and binding already set, and
 * it registers only the compass, so the light listener is attached by the tool on resume.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public class CustomModuleSolar implements SensorEventListener {

    /**
     * Each array holds the latest reading of its sensor and is overwritten by every event of that
     * type; until both types have arrived, the other array still holds its initial zeros.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magnetometerValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationAngles = new float[3];

    public final CustomModuleTool toolActivity;
    public final SensorManager sensorManager;
    public final SensorEventListener sensorListener;
    public final Sensor lightSensor;
    public final SharedPreferences preferences;
    public float lux;

    public CustomModuleSolar(SensorManager sensorManager, CustomModuleTool custonModuleTool) {
        this.preferences = custonModuleTool.preferences;
        this.sensorManager = sensorManager;
        this.toolActivity = custonModuleTool;

        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            lux = lightSensor.getPower();
        } else {
            // With no light sensor only a notice is shown and lightSensor stays null; a duration
            // of 0 is the Snackbar long length.
            Snackbar.make(toolActivity.binding.luxValue,
                    toolActivity.binding.luxValue.getResources().getText(R.string.no_sensor), 0).show();
        }

        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                int i = event.sensor.getType();
                if (i == Sensor.TYPE_ACCELEROMETER) {
                    System.arraycopy(event.values, 0, accelerometerValues, 0, 3);
                } else if (i == Sensor.TYPE_MAGNETIC_FIELD) {
                    System.arraycopy(event.values, 0, magnetometerValues, 0, 3);
                }

                // The matrix is rebuilt on every event of either sensor, so a fresh accelerometer
                // reading is paired with the last stored magnetometer reading, and the other way
                // round.
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                double pitch = Math.toDegrees(orientationAngles[1]);
                float azimuth = (float) (orientationAngles[0] * 180 / Math.PI);
                // Shifts azimuth from the -180 to 180 range into 0 to 360, so for example -90
                // becomes 270.
                azimuth = azimuth < 0 ? azimuth + 360 : azimuth;
                Math.round(azimuth);
                Math.abs(Math.round(pitch));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        };
        registerCompass();
    }

    /** CustomModuleTool unregisters sensorListener on pause and calls this again on resume. */
    public void registerCompass() {
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        // Sampling period in microseconds
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                600000);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {

        // A metric value of 1 selects foot-candles; any other value, including the default 0 when
        // nothing is stored, keeps lux.
        int prefMetric = preferences.getInt("metric", 0);
        if (prefMetric == 1) {
            // Lux to foot-candles
            lux = sensorEvent.values[0] / 10.764F;
        } else {
            lux = sensorEvent.values[0];
        }

        boolean calibMde = preferences.getBoolean("CALIBRATED_MODE", false);
        boolean calibModeMulti = preferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        // The offset is added before the multiplier is applied, so 200 lux with offset 10 and
        // multiplier 50 gives (200 + 10) × 0.5 = 105.
        if (calibMde) {
            int calib = preferences.getInt("CALIBRATION_VAL", 0);
            lux += calib;
        }
        // The multiplier is a percentage. If this mode is on and no multiplier is stored, the
        // default 0 makes lux 0.
        if (calibModeMulti) {
            int calib = preferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            lux = lux * calib * 0.01F;
        }

        // With Locale.US the decimal separator is a dot and no grouping is added, so the comma
        // replacement leaves normal numbers unchanged.
        String form = String.format(Locale.US, "%.2f", lux).replaceAll(",", ".");
        String firstValue = "";
        // firstValue is the integer part after rounding to two places: 123.456 becomes 123.46 and
        // then 123, while 99.996 becomes 100. Text with no dot past index 0, such as NaN, leaves
        // it empty.
        if (form.indexOf(".") > 0) {
            firstValue = form.substring(0, form.indexOf("."));
        }

        // The stored value is the calibrated reading in the current unit.
        preferences.edit().putFloat("LUXv3", lux).apply();

        float userLux = lux;

        CustomModuleTool theHolder = toolActivity;
        // The foot-candle thresholds 14 and 28 sit near the lux thresholds 150 and 300 divided by
        // 10.764. For example, 200 lux rates as high.
        if (prefMetric == 1) {
            if (userLux > 28) {
                theHolder.binding.ratingLabel.setText(theHolder.getResources().getString(R.string.incredibly_high));
            } else if (userLux > 14) {
                theHolder.binding.ratingLabel.setText(theHolder.getResources().getString(R.string.high));
            } else {
                theHolder.binding.ratingLabel.setText(theHolder.getResources().getString(R.string.darkest));
            }
        } else {
            if (userLux > 300) {
                theHolder.binding.ratingLabel.setText(theHolder.getResources().getString(R.string.incredibly_high));
            } else if (userLux > 150) {
                theHolder.binding.ratingLabel.setText(theHolder.getResources().getString(R.string.high));
            } else {
                theHolder.binding.ratingLabel.setText(theHolder.getResources().getString(R.string.darkest));
            }
        }

        theHolder.binding.luxValue.setText(firstValue);
        // An empty firstValue makes parseDouble throw, so the gauge falls back to 0.
        try {
            theHolder.binding.gauge.setValue(Double.parseDouble(firstValue));
        } catch (Exception e) {
            theHolder.binding.gauge.setValue(0.0D);
        }
    }
}
