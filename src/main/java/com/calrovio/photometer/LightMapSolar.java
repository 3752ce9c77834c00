package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Light-sensor listener of the light map. Each reading, in the unit and with the calibration of
 * the settings, is written as a whole number into currentValue, where the map code parses it.
 * LightMapTool registers it in onResume and unregisters it in onPause.
 */
public class LightMapSolar implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final LightMapTool tool;
    public final SharedPreferences preferences;
    public float lux;

    public LightMapSolar(SensorManager sensorManager, LightMapTool tool) {
        this.sensorManager = sensorManager;
        this.tool = tool;
        this.preferences = tool.preferences;
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor == null) {
            Snackbar.make(tool.binding.currentValue, tool.getResources().getText(R.string.no_sensor), 0).show();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // 1 selects foot-candles, as in the other tools.
        if (preferences.getInt("metric", 0) == 1) {
            lux = sensorEvent.values[0] / 10.764F;
        } else {
            lux = sensorEvent.values[0];
        }
        // The offset is applied before the percentage multiplier.
        if (preferences.getBoolean("CALIBRATED_MODE", false)) {
            lux += preferences.getInt("CALIBRATION_VAL", 0);
        }
        if (preferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false)) {
            lux = lux * preferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0) * 0.01F;
        }
        // LightMapClickListener reads the points with Integer.parseInt.
        tool.binding.currentValue.setText(String.valueOf(Math.round(lux)));
    }
}
