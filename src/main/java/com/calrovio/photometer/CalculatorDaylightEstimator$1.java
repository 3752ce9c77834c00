/*
 * Receives light sensor events for the daylight estimator: the first event writes its lux reading
 * into the activity's lux input, then the listener unregisters itself, so each registration yields
 * one reading, and a toast confirms it.
 */
package com.calrovio.photometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.widget.Toast;

class CalculatorDaylightEstimator$1 implements SensorEventListener {
    public final CalculatorDaylightEstimator activity;

    public CalculatorDaylightEstimator$1(CalculatorDaylightEstimator calculatorDaylightEstimator) {
        this.activity = calculatorDaylightEstimator;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The cast truncates toward zero, e.g. 312.8 becomes "312".
        String stringValue = String.valueOf((int) event.values[0]);
        this.activity.binding.luxInput.setText(stringValue);
        this.activity.sensorManager.unregisterListener(this);
        Toast.makeText(this.activity, "Sensor updated successfully.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // No action needed for accuracy change in this context.
    }
}
