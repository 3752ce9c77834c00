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

public float lightLevel = -1;

public Float sunlightLevel = null;

public Float shadeLevel = null;

public boolean useMetric = false;

public static final int defaultValue = 0;


/**
 * Redraws both captured values. Difference and percentage are reset to a dash on every call.
 */
public final void updateReadings()
{
    // A level not yet captured (null) shows as a dash instead of a number.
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

    View view = getLayoutInflater().inflate(2131558462, null, false);

    // Every child view is looked up in turn; the first missing one aborts with its id.
    int missingId = 2131361978;

    // If any lookup breaks out, binding stays null. The check after the block then throws, naming
    // missingId. Views that are only checked must exist in the layout but are not kept in the
    // binding.
    lookup:
    {
        Button shadeButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (shadeButton == null) break lookup;

        missingId = 2131361979;
        Button sunlightButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (sunlightButton == null) break lookup;

        missingId = 2131361980;
        Button compareButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (compareButton == null) break lookup;

        missingId = 2131361991;
        Button resetButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (resetButton == null) break lookup;

        missingId = 2131362024;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362025;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362026;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362033;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362112;
        View divider = ViewBindings.findChildViewById(view, missingId);
        if (divider == null) break lookup;

        missingId = 2131362763;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362764;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362765;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362766;
        TextView currentLightText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (currentLightText == null) break lookup;

        missingId = 2131362767;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362768;
        TextView currentUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (currentUnitText == null) break lookup;

        missingId = 2131362769;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362770;
        TextView differenceUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (differenceUnitText == null) break lookup;

        missingId = 2131362771;
        TextView differenceText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (differenceText == null) break lookup;

        missingId = 2131362774;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362785;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (messageText == null) break lookup;

        missingId = 2131362786;
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (hintText == null) break lookup;

        missingId = 2131362788;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362789;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362790;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (statusText == null) break lookup;

        missingId = 2131362791;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362792;
        TextView percentText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (percentText == null) break lookup;

        missingId = 2131362793;
        TextView shadeUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (shadeUnitText == null) break lookup;

        missingId = 2131362794;
        TextView shadeValueText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (shadeValueText == null) break lookup;

        missingId = 2131362808;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = 2131362809;
        TextView sunlightUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (sunlightUnitText == null) break lookup;

        missingId = 2131362810;
        TextView sunlightValueText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (sunlightValueText == null) break lookup;

        ConstraintLayout root = (ConstraintLayout) view;

        // Arguments are positional and must follow the binding constructor's parameter order.
        binding = new ActivitySunlightShadeComparatorBinding(root,
                shadeButton, sunlightButton, compareButton, resetButton,
                divider, currentLightText, currentUnitText, differenceUnitText, differenceText,
                messageText, hintText, statusText, percentText, shadeUnitText,
                shadeValueText, sunlightUnitText, sunlightValueText);

        setContentView(root);
    }

    if (binding == null)
    {
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    Objects.requireNonNull(getSupportActionBar())
            .setTitle("Sunlight shade comparator");

    SharedPreferences settings = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE);

    // Read once here, so a changed unit setting shows only after the activity is recreated. Only
    // "metric" 1 (foot-candles, as in every other tool) switches from lux.
    useMetric = settings.getInt("metric", 0) == 1;

    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

    if (sensorManager != null)
    {
        lightSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    Objects.requireNonNull(getSupportActionBar()).setTitle(2131887037);

    // Capture sun, capture shade, compare and reset, each with its guidance text.
    binding.sunlightButton.setOnClickListener(new SunlightShadeClickListener(this, 0));
    binding.shadeButton.setOnClickListener(new SunlightShadeClickListener(this, 1));
    binding.compareButton.setOnClickListener(new SunlightShadeClickListener(this, 2));
    binding.resetButton.setOnClickListener(new SunlightShadeClickListener(this, 3));

    binding.currentUnitText.setText(unitLabel());
    binding.sunlightUnitText.setText(unitLabel());
    binding.shadeUnitText.setText(unitLabel());
    binding.differenceUnitText.setText(unitLabel());

    // Without a light sensor the listener is never registered, so lightLevel stays -1. All three
    // buttons are disabled, including reset.
    if (lightSensor == null)
    {
        binding.currentLightText.setText(2131887030);
        binding.statusText.setText(2131887031);
        binding.sunlightButton.setEnabled(false);
        binding.shadeButton.setEnabled(false);
        binding.resetButton.setEnabled(false);
    }
    else
    {
        binding.statusText.setText(2131887029);
    }

    updateReadings();
}

@Override
public final void onResume()
{
    super.onResume();

    // Registered on every resume and removed in onPause, so readings arrive only while the screen
    // is in front. By then onCreate has set binding, which onSensorChanged relies on.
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
        // Removes this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }
}

@Override
public final void onSensorChanged(SensorEvent event)
{
    // values[0] is read only after checking the sensor type and that the array is not empty.
    if (event.sensor.getType() == Sensor.TYPE_LIGHT
            && event.values.length > 0)
    {
        // Negative readings are clamped to 0. After the first event lightLevel is never below 0
        // again, so the initial -1 means only "no reading yet".
        lightLevel = Math.max(0, event.values[0]);
        binding.currentLightText.setText(formatLux(lightLevel) + " " + unitLabel());
        binding.statusText.setText(2131887028);
    }
}

@Override
public final void onAccuracyChanged(Sensor sensor, int accuracy)
{
    // Intentionally empty.
}

public final String formatLux(float lux)
{
    // Lux to foot-candles when the "metric" unit setting is chosen.
    float value = useMetric ? lux / 10.764f : lux;

    // One decimal place using the device locale's separator, e.g. 123.456 becomes "123.5" or
    // "123,5".
    return String.format(
            Locale.getDefault(),
            "%.1f",
            value);
}

public final String unitLabel()
{
    return useMetric ? "fc" : "lux";
}

public final boolean isSensorReady()
{
    // With no sensor this returns quietly. The capture buttons are already disabled in onCreate.
    if (lightSensor == null)
    {
        return false;
    }

    // Until the first sensor event lightLevel is still -1. A capture before then is refused with a
    // message rather than storing -1.
    if (lightLevel < 0)
    {
        binding.messageText.setText(2131887040);
        binding.hintText.setText("");
        return false;
    }

    return true;
}
}
