/*
 * Shows a live reading from the device light sensor beside stored sun and shade readings. Values
 * are in lux, or divided by 10.764 and labelled fc when the shared "metric" setting is 1. onCreate
 * builds the view binding, reads the unit setting once, finds the default light sensor and wires
 * four buttons to SunlightShadeClickListener instances. onResume and onPause register and
 * unregister this activity as the sensor listener, and each event stores the clamped reading in
 * lightLevel and refreshes the live text. formatLux and unitLabel both branch on useMetric, so
 * numbers and labels agree.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.ActivitySunlightShadeComparatorBinding;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

public class SunlightShadeComparator extends AppCompatActivity implements SensorEventListener
{

public ActivitySunlightShadeComparatorBinding binding;

public SensorManager sensorManager;

public Sensor lightSensor;

/**
 * Last sensor reading. The value -1 marks that no event has arrived yet, which onSensorChanged can
 * never store because it clamps readings at 0. isSensorReady relies on this.
 */
public float lightLevel = -1;

/**
 * Null until a sun reading is stored. updateReadings shows a dash for null.
 */
public Float sunlightLevel = null;

/**
 * Null until a shade reading is stored. updateReadings shows a dash for null.
 */
public Float shadeLevel = null;

/**
 * Set in onCreate from the "metric" preference. formatLux and unitLabel both branch on it.
 */
public boolean useMetric = false;

public static final int defaultValue = 0;


/**
 * Renders the stored sun and shade values with the current unit. For example, a sunlightLevel of
 * 107.64 in fc mode shows "10.0 fc". The difference and percent fields are reset to a dash on
 * every call, whatever the stored values are.
 */
public final void updateReadings()
{
    binding.sunlightValueText.setText(sunlightLevel == null ? "—"
            : (formatLux(sunlightLevel) + " " + unitLabel()));

    binding.shadeValueText.setText(shadeLevel == null ? "—"
            : (formatLux(shadeLevel) + " " + unitLabel()));

    binding.differenceText.setText("—");
    binding.percentText.setText("—");
}

@Override
public final void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);

    // Inflated without a parent. The root is cast to ConstraintLayout further down.
    View view = getLayoutInflater().inflate(R.layout.activity_sunlight_shade_comparator, null, false);

    // Every child view is looked up in turn; the first missing one aborts with its id.
    int missingId = R.id.btnCaptureShade;

    // A break out of this labelled block skips building the binding and setContentView, so binding
    // stays null for the check after the block.
    lookup:
    {
        Button shadeButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (shadeButton == null) break lookup;

        missingId = R.id.btnCaptureSun;
        Button sunlightButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (sunlightButton == null) break lookup;

        missingId = R.id.btnCompare;
        Button compareButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (compareButton == null) break lookup;

        missingId = R.id.btnReset;
        Button resetButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (resetButton == null) break lookup;

        // Cards and several labels are only checked for presence here; they are not passed to the
        // binding.
        missingId = R.id.cardCurrentLight;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.cardDifference;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.cardGuidance;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.cardReadings;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, missingId);
        if (divider == null) break lookup;

        missingId = R.id.textCurrentLabel;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textCurrentTitle;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textCurrentHint;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textCurrentLight;
        TextView currentLightText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (currentLightText == null) break lookup;

        missingId = R.id.textDifferenceLabel;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textCurrentUnit;
        TextView currentUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (currentUnitText == null) break lookup;

        missingId = R.id.textDifferenceTitle;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textDifferenceUnit;
        TextView differenceUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (differenceUnitText == null) break lookup;

        missingId = R.id.textDifferenceValue;
        TextView differenceText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (differenceText == null) break lookup;

        missingId = R.id.textGuidanceLabel;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textMessage;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (messageText == null) break lookup;

        missingId = R.id.textMessageHint;
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (hintText == null) break lookup;

        missingId = R.id.textPercentLabel;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textPercentTitle;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textSensorStatus;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (statusText == null) break lookup;

        missingId = R.id.textShadeLabel;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textShadePercent;
        TextView percentText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (percentText == null) break lookup;

        missingId = R.id.textShadeUnit;
        TextView shadeUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (shadeUnitText == null) break lookup;

        missingId = R.id.textShadeValue;
        TextView shadeValueText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (shadeValueText == null) break lookup;

        missingId = R.id.textSunLabel;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.textSunUnit;
        TextView sunlightUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (sunlightUnitText == null) break lookup;

        missingId = R.id.textSunValue;
        TextView sunlightValueText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (sunlightValueText == null) break lookup;

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;

        // Arguments are positional, so their order must match the binding constructor's
        // parameters. Swapping two views of the same type would still compile but would wire them
        // to the wrong fields.
        binding = new ActivitySunlightShadeComparatorBinding(root,
                shadeButton, sunlightButton, compareButton, resetButton,
                divider, currentLightText, currentUnitText, differenceUnitText, differenceText,
                messageText, hintText, statusText, percentText, shadeUnitText,
                shadeValueText, sunlightUnitText, sunlightValueText);

        setContentView(root);
    }

    // Binding is still null here only after a break, and missingId then holds the id that failed.
    if (binding == null)
    {
        // Resolves the failing id to its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Throws NullPointerException if the theme gives this activity no action bar.
    Objects.requireNonNull(getSupportActionBar())
            .setTitle("Sunlight shade comparator");

    // Same preferences file and "metric" key that TaskTypesActivity reads.
    SharedPreferences settings = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE);

    // Read once here, so a changed unit setting shows only after the activity is recreated. Only
    // "metric" 1 (foot-candles, as in every other tool) switches from lux.
    useMetric = settings.getInt("metric", 0) == 1;

    // getSystemService may return null, so the sensor lookup and the listener calls in onResume
    // and onPause are guarded.
    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

    if (sensorManager != null)
    {
        // Null when the device has no light sensor. That null drives the disabled state below and
        // skips registration in onResume.
        lightSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.comparator_title);

    // Capture sun, capture shade, compare and reset, each with its guidance text.
    binding.sunlightButton.setOnClickListener(new SunlightShadeClickListener(this, 0));
    binding.shadeButton.setOnClickListener(new SunlightShadeClickListener(this, 1));
    binding.compareButton.setOnClickListener(new SunlightShadeClickListener(this, 2));
    binding.resetButton.setOnClickListener(new SunlightShadeClickListener(this, 3));

    // Unit labels are set once here, matching the single read of useMetric.
    binding.currentUnitText.setText(unitLabel());
    binding.sunlightUnitText.setText(unitLabel());
    binding.shadeUnitText.setText(unitLabel());
    binding.differenceUnitText.setText(unitLabel());

    // Without a sensor, the capture and reset buttons are disabled while the compare button is
    // left enabled.
    if (lightSensor == null)
    {
        binding.currentLightText.setText(R.string.comparator_no_sensor_value);
        binding.statusText.setText(R.string.comparator_no_sensor);
        binding.sunlightButton.setEnabled(false);
        binding.shadeButton.setEnabled(false);
        binding.resetButton.setEnabled(false);
    }
    else
    {
        // Replaced by the live status text on the first sensor event.
        binding.statusText.setText(R.string.comparator_waiting);
    }

    // Both stored values are still null at this point, so the sun and shade fields start as
    // dashes.
    updateReadings();
}

@Override
public final void onResume()
{
    super.onResume();

    // Registering here and unregistering in onPause limits sensor updates to the time the activity
    // is in the foreground.
    if (sensorManager != null && lightSensor != null)
    {
        sensorManager.registerListener(
                this,
                lightSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }
}

@Override
public final void onPause()
{
    super.onPause();
    if (sensorManager != null)
    {
        // Removes this listener from every sensor it was registered for. This also runs when
        // registration was skipped, since only sensorManager is checked.
        sensorManager.unregisterListener(this);
    }
}

@Override
public final void onSensorChanged(SensorEvent event)
{
    // Ignores events from other sensor types and events with an empty values array.
    if (event.sensor.getType() == Sensor.TYPE_LIGHT
            && event.values.length > 0)
    {
        // Clamps negative readings to 0, so after any event lightLevel is at or above 0. For
        // example, -2.5 becomes 0 and shows "0.0 lux".
        lightLevel = Math.max(0, event.values[0]);
        binding.currentLightText.setText(formatLux(lightLevel) + " " + unitLabel());
        binding.statusText.setText(R.string.comparator_live);
    }
}

@Override
public final void onAccuracyChanged(Sensor sensor, int accuracy)
{
    // Intentionally empty.
}

/**
 * Divides by 10.764 when useMetric is set and formats one decimal place in the default locale. For
 * example, 107.64 gives "10.0" in fc mode and "107.6" in lux mode. Some locales print a comma as
 * the decimal separator.
 */
public final String formatLux(float lux)
{
    // Lux to foot-candles when the "metric" unit setting is chosen.
    float value = useMetric ? lux / 10.764f : lux;

    return String.format(
            Locale.getDefault(),
            "%.1f",
            value);
}

/**
 * Label matching formatLux's output for the same useMetric value.
 */
public final String unitLabel()
{
    return useMetric ? "fc" : "lux";
}

/**
 * Returns false without touching the views when there is no sensor. While lightLevel is still the
 * -1 sentinel, it shows the no-reading message, clears the hint and returns false. Otherwise it
 * returns true.
 */
public final boolean isSensorReady()
{
    if (lightSensor == null)
    {
        return false;
    }

    if (lightLevel < 0)
    {
        binding.messageText.setText(R.string.comparator_no_reading);
        binding.hintText.setText("");
        return false;
    }

    return true;
}
}
