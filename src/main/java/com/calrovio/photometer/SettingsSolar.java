/*
 * Listens to the default light sensor for the settings screen. On each event it reads the "metric"
 * preference; mode 1 divides the reading by 10.764 and uses the lux title. In either mode it
 * stores the reading under "calcval". Unless "freezeSettings" is non-zero, it writes the value
 * view: two decimals of the converted value in mode 1, otherwise the integer part of the raw
 * reading.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public class SettingsSolar implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor lightSensor;
    public final SettingsActivity settingsActivity;
    public float lastLux = 0.0f;
    public float convertedValue = 0.0f;
    public final SharedPreferences prefs;
    
    public SettingsSolar(SensorManager manager, SettingsActivity activity) {
        this.prefs = activity.preferences;
        this.sensorManager = manager;
        this.settingsActivity = activity;
        this.lightSensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT);
        
        // With no light sensor, a Snackbar with duration 0 (Snackbar's long length) reports it on
        // the value view.
        if (lightSensor == null) {
            View anchor = activity.binding.valueView;
            Snackbar.make(anchor,
                    anchor.getResources().getText(R.string.msgNoLightSensor), 0).show();
        } else {
            // Until the first event overwrites it, lastLux holds the sensor's getPower() figure.
            this.lastLux = lightSensor.getPower();
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The mode is read again on every event, so a preference change applies from the next
        // reading.
        int mode = prefs.getInt("metric", 0);
        SettingsActivity activity = settingsActivity;
        if (activity == null) return;
        
        if (mode == 1) {
            this.lastLux = event.values[0];
            this.convertedValue = lastLux / 10.764f;
            activity.binding.titleView.setText(R.string.ctitleLux);
        } else {
            this.lastLux = event.values[0];
            activity.binding.titleView.setText(R.string.ctitle);
        }
        
        // "calcval" is rewritten on every event, whether or not the display is frozen.
        if (mode == 1) {
            float converted = event.values[0];
            converted = converted / 10.764f;
            prefs.edit().putFloat("calcval", converted).apply();
        } else {
            float rawLux = event.values[0];
            prefs.edit().putFloat("calcval", rawLux).apply();
        }
        
        String formatted = String.format(Locale.US, "%.2f", lastLux);
        String cleanFormatted = formatted.replaceAll(",", ".");
        
        // Integer part of the formatted reading
        String value = "";
        // Takes the text before the decimal point; 123.456 formats to "123.46" and gives "123".
        // Locale.US always yields a '.', so the text before it is always found.
        if (cleanFormatted.indexOf(".") > 0) {
            value = cleanFormatted.substring(0, cleanFormatted.indexOf("."));
        }
        
        String.format(Locale.US, "%.2f", lastLux);
        int freezeSetting = prefs.getInt("freezeSettings", 0);
        
        // A non-zero freeze setting leaves the value view unchanged, while the title and stored
        // value still update.
        if (freezeSetting == 0) {
            if (mode == 1) {
                activity.binding.valueView.setText(String.format(Locale.US, "%.2f", convertedValue));
            } else {
                activity.binding.valueView.setText(value);
            }
        }
    }
}
