/*
 * Candela calculator screen built entirely in onCreate. It reads the metric int from the app
 * preferences, binds twenty required views and fails fast if any is missing, then sets the unit
 * button and label text from that setting. The conversion spinner is filled from the
 * candela_convertion array and its listener writes selectedUnit, while the three buttons each get
 * a CalculatorClickListener holding this activity and a distinct tag. Those listeners share state
 * with the screen only through this activity's public fields, binding and selectedUnit.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.ActivityCalculatorCandelaBinding;

import java.util.Objects;

public class CalculatorCandela extends AppCompatActivity {
    public int defaultUnit = 1;
    /**
     * Opened in onCreate from the file named by R.string.preferences; only the metric int is read
     * from it here.
     */
    public SharedPreferences prefs;
    public ActivityCalculatorCandelaBinding binding;
    // Position selected in the conversion spinner
    public int selectedUnit = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getApplication().getApplicationContext();
        prefs = context.getSharedPreferences(getString(R.string.preferences), Context.MODE_PRIVATE);

        // This first content view is replaced by the inflated root below, whose views the binding
        // holds.
        setContentView(R.layout.activity_calculator_candela);

        // Bind the layout's views; every one of them must be present
        View root = getLayoutInflater().inflate(R.layout.activity_calculator_candela, null, false);
        // Twenty views are checked in order and the first missing one sets missingId, skipping the
        // rest; six cards, the info text, the space and four labels are only checked, while eight
        // views are kept for the binding.
        int missingId = 0;
        Button unitButton = null;
        Button firstActionButton = null;
        Button secondActionButton = null;
        EditText firstInput = null;
        EditText secondInput = null;
        TextView outputText = null;
        Spinner conversionSpinner = null;
        TextView unitLabel = null;
        if ((unitButton = (Button) ViewBindings.findChildViewById(root, R.id.metricButton2)) == null) {
            missingId = R.id.metricButton2;
        } else if ((firstActionButton = (Button) ViewBindings.findChildViewById(root, R.id.systemButton)) == null) {
            missingId = R.id.systemButton;
        } else if ((secondActionButton = (Button) ViewBindings.findChildViewById(root, R.id.calcActionButton)) == null) {
            missingId = R.id.calcActionButton;
        } else if ((CardView) ViewBindings.findChildViewById(root, R.id.card_00fe) == null) {
            missingId = R.id.card_00fe;
        } else if ((CardView) ViewBindings.findChildViewById(root, R.id.card_00ff) == null) {
            missingId = R.id.card_00ff;
        } else if ((CardView) ViewBindings.findChildViewById(root, R.id.card_0100) == null) {
            missingId = R.id.card_0100;
        } else if ((CardView) ViewBindings.findChildViewById(root, R.id.card_0101) == null) {
            missingId = R.id.card_0101;
        } else if ((CardView) ViewBindings.findChildViewById(root, R.id.calcCard5) == null) {
            missingId = R.id.calcCard5;
        } else if ((CardView) ViewBindings.findChildViewById(root, R.id.calcCard7) == null) {
            missingId = R.id.calcCard7;
        } else if ((TextView) ViewBindings.findChildViewById(root, R.id.candelaInfoText) == null) {
            missingId = R.id.candelaInfoText;
        } else if ((firstInput = (EditText) ViewBindings.findChildViewById(root, R.id.firstInput)) == null) {
            missingId = R.id.firstInput;
        } else if ((secondInput = (EditText) ViewBindings.findChildViewById(root, R.id.secondInput)) == null) {
            missingId = R.id.secondInput;
        } else if ((outputText = (TextView) ViewBindings.findChildViewById(root, R.id.calcResultText)) == null) {
            missingId = R.id.calcResultText;
        } else if ((Space) ViewBindings.findChildViewById(root, R.id.calcSpace) == null) {
            missingId = R.id.calcSpace;
        } else if ((conversionSpinner = (Spinner) ViewBindings.findChildViewById(root, R.id.candelaSpinner)) == null) {
            missingId = R.id.candelaSpinner;
        } else if ((TextView) ViewBindings.findChildViewById(root, R.id.text_03fc) == null) {
            missingId = R.id.text_03fc;
        } else if ((TextView) ViewBindings.findChildViewById(root, R.id.text_043e) == null) {
            missingId = R.id.text_043e;
        } else if ((TextView) ViewBindings.findChildViewById(root, R.id.calcLabel3) == null) {
            missingId = R.id.calcLabel3;
        } else if ((TextView) ViewBindings.findChildViewById(root, R.id.calcLabel5) == null) {
            missingId = R.id.calcLabel5;
        } else if ((unitLabel = (TextView) ViewBindings.findChildViewById(root, R.id.unitLabel)) == null) {
            missingId = R.id.unitLabel;
        }
        // A nonzero id throws NullPointerException whose message ends with that view's resource
        // name, e.g. the unitLabel resource name when only that view is absent.
        if (missingId != 0) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new ActivityCalculatorCandelaBinding(layout, unitButton, firstActionButton, secondActionButton,
                firstInput, secondInput, outputText, conversionSpinner, unitLabel);
        setContentView(layout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // requireNonNull throws NullPointerException if the activity has no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.candela_title);

        int units = prefs.getInt("metric", 0);
        // Only a stored 1 selects the footcandles button text with the lux_meters label; the
        // default 0 or any other value selects lux with footcandles_feet.
        if (units == 1) {
            binding.unitButton.setText(R.string.footcandles);
            binding.unitLabel.setText(R.string.lux_meters);
        } else {
            binding.unitButton.setText(R.string.lux);
            binding.unitLabel.setText(R.string.footcandles_feet);
        }

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.candela_convertion, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        binding.conversionSpinner.setAdapter(adapter);

        // The listener writes selectedUnit from the spinner position, 0 or 1.
        binding.conversionSpinner.setOnItemSelectedListener(new CalculatorCandela$1(this));

        // Each button gets its own CalculatorClickListener with tag 0, 1 or 2 and a reference to
        // this activity.
        binding.unitButton.setOnClickListener(new CalculatorClickListener(this, 0));

        binding.firstActionButton.setOnClickListener(new CalculatorClickListener(this, 1));

        binding.secondActionButton.setOnClickListener(new CalculatorClickListener(this, 2));
    }
}
