/*
 * Sets up the daylight estimator screen by inflating the layout, checking that each required view
 * is present, wrapping the ones it uses in a binding, filling the glass spinner and wiring the
 * estimate and sensor buttons. The sensor button registers a listener that fills the lux input
 * from the device light sensor once and then unregisters itself. onStop unregisters the latest
 * listener in case no reading arrived. If a view is missing, onCreate throws NullPointerException
 * naming that view's resource.
 */
package com.calrovio.photometer;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.ActivityCalculatorDaylightEstimatorBinding;

public class CalculatorDaylightEstimator extends AppCompatActivity {
    /**
     * Assigned only after all lookups succeed; the sensor listener writes into its luxInput.
     */
    public ActivityCalculatorDaylightEstimatorBinding binding;
    /**
     * Null when the sensor service is unavailable, and in that case sensor also stays null.
     */
    public SensorManager sensorManager;
    /**
     * Default light sensor or null; the sensor button checks it before registering anything.
     */
    public Sensor sensor;
    /**
     * Holds only the most recently registered listener, which is the one onStop unregisters.
     */
    public SensorEventListener sensorListener;
    public static final int DEFAULT_VALUE=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Array order fixes the spinner positions, from 0 for single glass up to 3 for tinted.
        String[] glassTypes = {"Single Glass", "Double Glass", "Triple Glass", "Tinted Glass"};

        // No parent is given, so the tree is not attached anywhere until setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_calculator_daylight_estimator, null, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id = R.id.estimateButton;
        // Every break leaves this block before the return and falls through to the throw, with id
        // still set to the lookup that failed.
        bind:
        {
            Button closeButton = (Button) ViewBindings.findChildViewById(root, id);
            if (closeButton == null) break bind;
            id = R.id.sensorButton;
            Button sensorButton = (Button) ViewBindings.findChildViewById(root, id);
            if (sensorButton == null) break bind;
            id = R.id.daylightCard1;
            // Cards and labels are only checked for presence; their views are not kept in the
            // binding.
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightCard2;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightCard3;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightCard4;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightCard5;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.cardReadings;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightCard7;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightCard8;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.firstInput;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (firstInput == null) break bind;
            id = R.id.heightInput;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (secondInput == null) break bind;
            id = R.id.luxInput;
            EditText luxInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (luxInput == null) break bind;
            id = R.id.widthInput;
            EditText lastInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (lastInput == null) break bind;
            id = R.id.glassSpinner;
            Spinner glassTypeSpinner = (Spinner) ViewBindings.findChildViewById(root, id);
            if (glassTypeSpinner == null) break bind;
            id = R.id.daylightLabel1;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightLabel2;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightLabel3;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightLabel4;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightLabel5;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightResult;
            TextView firstResult = (TextView) ViewBindings.findChildViewById(root, id);
            if (firstResult == null) break bind;
            id = R.id.daylightLabel6;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightLabel7;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightLabel8;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightQuality;
            TextView secondResult = (TextView) ViewBindings.findChildViewById(root, id);
            if (secondResult == null) break bind;
            id = R.id.daylightLabel9;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.daylightLabel10;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;

            // The cast requires the layout's top-level view to be a ConstraintLayout, or a
            // ClassCastException follows.
            binding = new ActivityCalculatorDaylightEstimatorBinding((ConstraintLayout) root, closeButton, sensorButton,
                    firstInput, secondInput, luxInput, lastInput, glassTypeSpinner, firstResult, secondResult);
            setContentView(binding.getRoot());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, glassTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.glassTypeSpinner.setAdapter(adapter);
            // Estimates the indoor light from the form (DaylightClickHandler action 1).
            binding.closeButton.setOnClickListener(new DaylightClickHandler(this, 1));


            // getSystemService may return null, so the light sensor is looked up only when a
            // manager exists.
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            if(sensorManager!=null)
                sensor=sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);


            binding.sensorButton.setOnClickListener(v -> {
                if(sensor==null)
                    Toast.makeText(CalculatorDaylightEstimator.this,"Sensor does not exist",Toast.LENGTH_SHORT).show();
                else {
                    // Each tap creates a new listener and overwrites sensorListener with it.
                    sensorListener = new CalculatorDaylightEstimator$1(CalculatorDaylightEstimator.this);
                    sensorManager.registerListener(sensorListener,sensor,SensorManager.SENSOR_DELAY_NORMAL);
                }

            });
            // The success path ends here, so the missing-view error below is not reached.
            return;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void onStop() {
        super.onStop();
        // Both checks are needed: the manager can be null, and the listener stays null until the
        // sensor button has registered one.
        if(sensorManager!=null && sensorListener!=null)
            sensorManager.unregisterListener(sensorListener);
    }
}
