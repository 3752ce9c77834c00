package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Real-time Flicker Detector using the Android Light Sensor.
 */
public class FlickerSolar implements SensorEventListener {
    /**
     * A device without a light sensor leaves this null, and FlickerTool then skips registration.
     */
    public final SensorManager sensorManager;
    public final Sensor lightSensor;
    public final SharedPreferences preferences;

    // Current Lux value
    public volatile float currentLux = 0.0f;
    // Flicker percentage (0-100%)
    public volatile float flickerPercent = 0.0f;
    // Flicker depth: share of the light above the mean
    public volatile float flickerDepth = 0.0f;
    // Smoothed rate of light sensor events in Hz
    public volatile float flickerFrequency = 0.0f;

    // Buffer of recent readings for flicker analysis
    public final ArrayList<Float> readings = new ArrayList<>();
    // Timestamp of the last sensor event
    public long lastTimestamp = 0;

    // Initializes the FlickerSolar with sensor manager and tool reference.
    public FlickerSolar(SensorManager sensorManager, FlickerTool tool) {
        this.sensorManager = sensorManager;
        this.preferences = tool.preferences;
        this.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    @Override
    // Handles incoming light sensor events and updates readings buffer.
    public final void onSensorChanged(SensorEvent event) {
        // Only light events feed the buffer and the rate estimate.
        if (event.sensor.getType() != Sensor.TYPE_LIGHT) return;

        float lux = event.values[0];
        
        // Apply custom calibration if enabled
        boolean isCalibratedOffset = preferences.getBoolean("CALIBRATED_MODE", false);
        boolean isCalibratedMultiplier = preferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        
        if (isCalibratedOffset) {
            int offset = preferences.getInt("CALIBRATION_VAL", 0);
            // The offset is added before the multiplier, so it is scaled too: 100 lx, offset 10,
            // multiplier 200 gives 220 lx.
            lux += offset;
        }
        
        if (isCalibratedMultiplier) {
            int multiplier = preferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            // The stored value is a percentage, so 150 means ×1.5. If the key is absent, the
            // default 0 makes every reading 0.
            lux *= (multiplier * 0.01f); // Convert percentage back to factor
        }
        
        currentLux = lux;

        // updateFlicker takes no lock of its own, so it must run while the readings lock is held,
        // as it does here.
        synchronized(readings) {
            readings.add(lux);
            // Keep the last 50 readings
            if (readings.size() > 50) {
                // Dropping the oldest entry keeps a sliding window of at most 50 readings.
                readings.remove(0);
            }
            
            // Only update flicker stats when we have a decent amount of data
            if (readings.size() >= 20) {
                updateFlicker();
            }
        }

        // Estimate frequency based on time between events (rough estimation)
        if (lastTimestamp != 0) {
            long dt = event.timestamp - lastTimestamp;
            if (dt > 0) {
                // event.timestamp is in nanoseconds, so a 20,000,000 ns gap gives 50 Hz. This is
                // the sensor event rate, not a measured light modulation.
                float freq = 1000000000.0f / dt; // sensor events per second
                // Smoothing starts from 0, so a steady 50 Hz reads 7.5 after the first interval
                // and then climbs toward 50.
                flickerFrequency = flickerFrequency * 0.85f + freq * 0.15f;
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    // Ignored accuracy changes for light sensor.
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    // Calculates flicker percentage and depth from the lux readings buffer.
    public final void updateFlicker() {
        if (readings.isEmpty()) return;

        float max = Collections.max(readings);
        float min = Collections.min(readings);
        
        float sum = 0;
        for (Float f : readings) sum += f;
        float avg = sum / readings.size();

        // Flicker Percent: (max-min)/(max+min) * 100
        float diff = max - min;
        float total = max + min;
        // For example, max 120 and min 80 give 40 × 100 / 200 = 20%. The guard avoids dividing by
        // zero when the window is all zeros.
        float pct = (total > 0) ? (diff * 100f / total) : 0f;

        // Flicker Depth: deviation above the mean relative to the total
        float aboveMeanSum = 0;
        float depthSum = 0;
        for (Float f : readings) {
            if (f > avg) aboveMeanSum += (f - avg);
            depthSum += f;
        }
        // For readings 80 and 120, the mean is 100, the excess is 20 and the total is 200, giving
        // a depth of 0.1.
        float depth = (depthSum > 0) ? (aboveMeanSum / depthSum) : 0f;

        // Smooth the percentages for UI stability
        flickerPercent = flickerPercent * 0.85f + pct * 0.15f;
        flickerDepth = flickerDepth * 0.85f + depth * 0.15f;

        // Clean up small noise
        if (flickerPercent < 0.1f) flickerPercent = 0f;
        // Small smoothed values snap to zero so the display does not hover just above it.
        if (flickerDepth < 0.001f) flickerDepth = 0f;
    }
}
