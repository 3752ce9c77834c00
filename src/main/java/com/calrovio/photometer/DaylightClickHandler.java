/*
 * Drives the daylight estimator screen through two click roles chosen by the action code. Code 0
 * takes one reading from the ambient light sensor into the outdoor lux field. Any other code
 * estimates indoor illuminance from the form. The estimate parses four fields with defaults,
 * scales outdoor lux by window area, a direction factor and inverse distance squared, and writes a
 * rounded lux figure and a quality band. The reading path keeps its listener in the estimator's
 * sensorListener field, so a repeated click can unregister the earlier listener first.
 */
package com.calrovio.photometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.Toast;

public final class DaylightClickHandler implements View.OnClickListener {
    public final CalculatorDaylightEstimator estimator;
    public final int action;

    public DaylightClickHandler(CalculatorDaylightEstimator estimator, int action) {
        this.action = action;
        this.estimator = estimator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (estimator.sensor != null) {
                    // Unregistering a listener left from an earlier click keeps at most one
                    // reading request active.
                    if (estimator.sensorListener != null) {
                        estimator.sensorManager.unregisterListener(estimator.sensorListener);
                    }
                    estimator.sensorListener = new SensorEventListener() {
                        @Override
                        public void onSensorChanged(SensorEvent event) {
                            // Only the first light event is used. It fills both the result and the
                            // outdoor lux field, then the listener removes itself, so each click
                            // yields one reading.
                            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                                float lux = event.values[0];
                                estimator.binding.resultText.setText(String.valueOf(lux));
                                estimator.binding.outdoorLuxInput.setText(String.valueOf(lux));
                                estimator.sensorManager.unregisterListener(this);
                            }
                        }

                        @Override
                        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
                    };
                    estimator.sensorManager.registerListener(estimator.sensorListener, estimator.sensor, SensorManager.SENSOR_DELAY_NORMAL);
                } else {
                    Toast.makeText(estimator, "Ambient light sensor not detected on this device.", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // These defaults apply when a field is blank or fails to parse: 0 lux, a 1 by 1
                // window and distance 2.
                double outdoorBrightness = 0, windowWidth = 1, windowHeight = 1, outdoorDistance = 2;

                try{String temp = estimator.binding.outdoorLuxInput.getText().toString().trim();   if (!temp.isEmpty()) outdoorBrightness = Double.parseDouble(temp);} catch (NumberFormatException ignored){}

                try{String temp = estimator.binding.windowWidthInput.getText().toString().trim();   if (!temp.isEmpty()) windowWidth = Double.parseDouble(temp);} catch (NumberFormatException ignored){}

                try{String temp = estimator.binding.windowHeightInput.getText().toString().trim();   if (!temp.isEmpty()) windowHeight = Double.parseDouble(temp);} catch (NumberFormatException ignored){}

                try{String temp = estimator.binding.distanceInput.getText().toString().trim();   if (!temp.isEmpty()) outdoorDistance = Double.parseDouble(temp);} catch (NumberFormatException ignored){}

                // The clamp keeps the divisor at 0.25 or more. A NaN distance passes the clamp and
                // then fails the denominator check below, which leaves 0 lux.
                if (outdoorDistance < 0.5) outdoorDistance = 0.5;

                int selectedOrientation = estimator.binding.orientationSpinner.getSelectedItemPosition();
                double orientationFactor;
                // Spinner position picks the direction factor; position 0 and any unlisted
                // position use 0.9.
                switch (selectedOrientation) {
                    case 1: orientationFactor = 0.8; break;
                    case 2: orientationFactor = 0.7; break;
                    case 3: orientationFactor = 0.55; break;
                    case 0: default: orientationFactor = 0.9; break;
                }

                double areaMeters = windowWidth * windowHeight;
                double denominator = outdoorDistance * outdoorDistance;
                double indoorLux = 0;

                if (denominator > 0) {
                    // Example: 10000 outdoor lux, position 0, a 1 by 1 window and distance 2 give
                    // 0.15 × 10000 × 0.9 × 1 / 4 = 337.5. That rounds to 338 and falls in the 300
                    // to 499 band.
                    indoorLux = 0.15 * (outdoorBrightness * orientationFactor * areaMeters / denominator);
                }
                // A negative lux or a single negative window side makes the estimate negative, so
                // it is floored at 0.
                if (indoorLux < 0) indoorLux = 0;

                long finalIndoorLux = Math.round(indoorLux);
                estimator.binding.resultText.setText(finalIndoorLux + " lux");

                String qualityDescription;
                // Bands are tested on the rounded whole number, so the ranges meet without gaps.
                // Anything from 3000 up is the top band.
                if (finalIndoorLux < 100) {
                    qualityDescription = "Very Dark";
                } else if (finalIndoorLux >= 100 && finalIndoorLux <= 299) {
                    qualityDescription = "Dim";
                } else if (finalIndoorLux >= 300 && finalIndoorLux <= 499) {
                    qualityDescription = "Comfortable Living Space";
                } else if (finalIndoorLux >= 500 && finalIndoorLux <= 999) {
                    qualityDescription = "Good for Reading & Office Work";
                } else if (finalIndoorLux >= 1000 && finalIndoorLux <= 2999) {
                    qualityDescription = "Excellent Natural Lighting";
                } else {
                    qualityDescription = "Very Bright Interior";
                }
                estimator.binding.qualityText.setText(qualityDescription);

        }
    }
}
