/*
 * Hosts the photometer screen. It builds the view binding by hand, sets up a three-band gauge and
 * wires in a CustomModuleSolar that writes light readings into that binding. onCreate must set the
 * binding and preferences before creating the solar module, because its constructor reads
 * preferences, may show a notice on the lux view and registers the compass listeners. onPause and
 * onResume then detach and reattach the light and compass listeners. setupGauge draws the bands in
 * lux or, when the metric preference is 1, in foot-candles, which matches the unit the light
 * listener puts on the gauge.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityCustomModuleToolBinding;

import java.util.Objects;

public class CustomModuleTool extends AppCompatActivity {
    public static final int UNSET_VALUE = 0;
    /**
     * Set in onCreate only once every required view is found; the solar module writes the lux
     * text, rating label and gauge through it.
     */
    public ActivityCustomModuleToolBinding binding;
    /**
     * Created in onCreate, so onPause and onResume depend on onCreate having run first, which the
     * activity lifecycle provides.
     */
    public CustomModuleSolar solarModule;
    /**
     * App-private preferences, read here for the unit and by the solar module on every light event
     * for unit and calibration.
     */
    public SharedPreferences preferences;
    public Vibrator vibrator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is attached only later by setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_custom_module_tool, null, false);

        // Look up the required views; id is left on the first one that is missing, or 0 when all are found
        int id = R.id.applyButton;
        bindViews:
        {
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            // Each lookup sets id before it searches, so a break leaves the id of the missing view
            // for the error message.
            if (button == null) break bindViews;
            id = R.id.cardGauge;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = R.id.cardValue;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = R.id.cprogrs;
            MaterialCardView materialCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (materialCard == null) break bindViews;
            id = R.id.solar_td_card;
            CardView secondaryCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (secondaryCard == null) break bindViews;
            id = R.id.solar_ts_card;
            CardView primaryCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (primaryCard == null) break bindViews;
            id = R.id.luxValue;
            TextView luxValue = (TextView) ViewBindings.findChildViewById(view, id);
            if (luxValue == null) break bindViews;
            id = R.id.firstValueInput;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (firstInput == null) break bindViews;
            id = R.id.secondValueInput;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (secondInput == null) break bindViews;
            id = R.id.thirdValueInput;
            EditText thirdInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (thirdInput == null) break bindViews;
            id = R.id.halfGauge;
            HalfGauge gauge = (HalfGauge) ViewBindings.findChildViewById(view, id);
            if (gauge == null) break bindViews;
            id = R.id.gaugeUnit;
            TextView unitLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (unitLabel == null) break bindViews;
            id = R.id.moduleCard;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = R.id.statusLabel;
            TextView ratingLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ratingLabel == null) break bindViews;
            id = R.id.toolTitle;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            // Fifteen views are checked, but cardGauge, cardValue, moduleCard and toolTitle only
            // need to exist; the other eleven views and the root go into the binding.
            binding = new ActivityCustomModuleToolBinding((ConstraintLayout) view, button, materialCard,
                    secondaryCard, primaryCard, luxValue, firstInput, secondInput, thirdInput, gauge, unitLabel,
                    ratingLabel);
            // Reached only when every lookup succeeded.
            id = 0;
        }
        if (id != 0) {
            String resourceName = view.getResources().getResourceName(id);
            // Stops activity creation with the resource name of the first missing view instead of
            // continuing with a null binding.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContentView((ConstraintLayout) view);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        // Initialize Firebase Analytics
        FirebaseAnalytics.getInstance(this);

        // Must come before the solar module and setupGauge are created, since both read these
        // preferences.
        preferences = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.shared_preferences_id), MODE_PRIVATE);

        SensorManager sensorManager = (SensorManager) CustomModuleTool.this.getSystemService(SENSOR_SERVICE);
        // The binding must already exist here. The constructor may show a Snackbar on the lux view
        // when there is no light sensor, and it registers the compass listeners at once.
        solarModule = new CustomModuleSolar(sensorManager, CustomModuleTool.this);

        // Unlike the guarded block above, this throws NullPointerException if there is no support
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.app_name);

        // Only the primary card is visible at start.
        binding.primaryCard.setVisibility(View.VISIBLE);
        binding.materialCard.setVisibility(View.GONE);
        binding.secondaryCard.setVisibility(View.GONE);

        // Limits 150, 300 and 500 give bands from 0 to 150, 150 to 300 and 300 to 500 lux, with
        // 500 as the gauge maximum.
        setupGauge(150, 300, 500);
        ToolActionClickListener toolActionClickListener = new ToolActionClickListener(CustomModuleTool.this, 1);
        binding.actionButton.setOnClickListener(toolActionClickListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        vibrator.cancel();
        // Both listeners are removed: the module itself for the light sensor, and its inner
        // listener for the accelerometer and magnetometer.
        solarModule.sensorManager.unregisterListener(solarModule);
        solarModule.sensorManager.unregisterListener(solarModule.sensorListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The light listener is registered only here, at the fastest rate, so light readings
        // arrive only while the activity is resumed.
        solarModule.sensorManager.registerListener(solarModule, solarModule.lightSensor,
                SensorManager.SENSOR_DELAY_FASTEST);
        solarModule.registerCompass();
    }

    /**
     * Each limit ends one band and starts the next, so the bands join only when the three values
     * rise in order.
     */
    public final void setupGauge(float therange1, float therange2, float therange3) {
        int prefMetric = preferences.getInt("metric", 0);
        // Each call replaces the bands of the previous one.
        binding.gauge.getRanges().clear();
        // The unit is read at call time and uses the same 10.764 divisor that CustomModuleSolar
        // applies to readings, so the bands and the needle share one unit.
        if (prefMetric == 1) {
            binding.gauge.addRange(new com.ekn.gruzer.gaugelibrary.Range());
            com.ekn.gruzer.gaugelibrary.Range range = new com.ekn.gruzer.gaugelibrary.Range();
            range.setColor(Color.parseColor("#dd2c00"));
            range.setFrom(0);
            // Foot-candle mode scales each limit, for example 150 / 10.764 ≈ 13.94, 300 / 10.764 ≈
            // 27.87 and 500 / 10.764 ≈ 46.45.
            double therangedouble1 = therange1 / 10.764;
            range.setTo(therangedouble1);
            com.ekn.gruzer.gaugelibrary.Range range2 = new com.ekn.gruzer.gaugelibrary.Range();
            range2.setColor(Color.parseColor("#ffd600"));
            range2.setFrom(therangedouble1);
            double therangedouble2 = therange2 / 10.764;
            range2.setTo(therangedouble2);
            com.ekn.gruzer.gaugelibrary.Range range3 = new com.ekn.gruzer.gaugelibrary.Range();
            range3.setColor(Color.parseColor("#00c853"));
            range3.setFrom(therangedouble2);
            double therangedouble3 = therange3 / 10.764;
            range3.setTo(therangedouble3);
            binding.gauge.addRange(range);
            binding.gauge.addRange(range2);
            binding.gauge.addRange(range3);
            // The scale runs from 0 to the third limit, which is 46.45 in foot-candle mode for the
            // default limits.
            binding.gauge.setMinValue(0D);
            binding.gauge.setMaxValue(therangedouble3);
            // The needle restarts at 0 until the next light event sets it.
            binding.gauge.setValue(0D);
            binding.unitLabel.setText(R.string.solar_module_x_side_human);
        } else {
            binding.gauge.addRange(new com.ekn.gruzer.gaugelibrary.Range());
            com.ekn.gruzer.gaugelibrary.Range range = new com.ekn.gruzer.gaugelibrary.Range();
            range.setColor(Color.parseColor("#dd2c00"));
            range.setFrom(0);
            double therangedouble1 = therange1;
            range.setTo(therangedouble1);
            com.ekn.gruzer.gaugelibrary.Range range2 = new com.ekn.gruzer.gaugelibrary.Range();
            range2.setColor(Color.parseColor("#ffd600"));
            range2.setFrom(therangedouble1);
            double therangedouble2 = therange2;
            range2.setTo(therangedouble2);
            com.ekn.gruzer.gaugelibrary.Range range3 = new com.ekn.gruzer.gaugelibrary.Range();
            range3.setColor(Color.parseColor("#00c853"));
            range3.setFrom(therangedouble2);
            double therangedouble3 = therange3;
            range3.setTo(therangedouble3);
            binding.gauge.addRange(range);
            binding.gauge.addRange(range2);
            binding.gauge.addRange(range3);
            binding.gauge.setMinValue(0D);
            binding.gauge.setMaxValue(therangedouble3);
            binding.gauge.setValue(0D);
            binding.unitLabel.setText(R.string.solar_module_x_side);
        }

        // Shadows are turned off in both unit modes.
        binding.gauge.setEnableBackGroundShadow(false);
        binding.gauge.setEnableNeedleShadow(false);
    }
}
