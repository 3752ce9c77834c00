/*
 * Computes a CO2 amount from three numeric inputs and shows it with a scaled value and a range
 * that depends on the chosen unit. onCreate binds the views, fills the unit spinner and attaches
 * the listener classes. FishkeepingTool$1 sets selectedUnit from the spinner, FishkeepingTool$2 to
 * $4 call updateResults when the volume, CO2 or KH field changes, and FishkeepingTool$5 recomputes
 * from an amount edited directly. updateResults writes the amount into co2AmountInput, which fires
 * FishkeepingTool$5 before updateResults writes the same outputs itself. selectedUnit is the state
 * all these classes share.
 */
package com.calrovio.photometer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.math.BigDecimal;
import java.math.RoundingMode;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.ActivityFishkeepingToolBinding;

public class FishkeepingTool extends AppCompatActivity {
    public ActivityFishkeepingToolBinding binding;
    /**
     * Holds 0, 1 or 2 as written by the spinner listener; the starting value 1 lasts only until
     * that listener first runs, and both updateResults and FishkeepingTool$5 choose the range
     * formula from it.
     */
    public int selectedUnit = 1;

    /**
     * All three fields must parse as floats, or Float.parseFloat throws NumberFormatException; the
     * listeners call this only when none of them is empty or a lone ".".
     */
    public static void updateResults(FishkeepingTool fishkeepingTool) {
        float volume = Float.parseFloat(fishkeepingTool.binding.volumeInput.getText().toString());
        float co2 = Float.parseFloat(fishkeepingTool.binding.co2Input.getText().toString());
        float kh = Float.parseFloat(fishkeepingTool.binding.khInput.getText().toString());
        // The float product goes through Float.toString so that BigDecimal starts from its short
        // decimal form, then CEILING rounds up to two places: volume 10, CO2 0.5 and KH 0.333 give
        // about 1.665, shown as 1.67.
        double CO2Amount = new BigDecimal(Float.toString(volume * co2 * kh)).setScale(2, RoundingMode.CEILING).doubleValue();
        // setText fires FishkeepingTool$5 at once, which writes scaledAmountText and rangeText
        // from this value first; the lines below then write them again.
        fishkeepingTool.binding.co2AmountInput.setText(String.valueOf(CO2Amount));
        fishkeepingTool.binding.scaledAmountText.setText(String.valueOf(CO2Amount / 1000));
        double CO2LowerRange;
        double CO2HigherRange;

        // With any input at 0, the range is not rewritten here, so it keeps what FishkeepingTool$5
        // just wrote: an amount of 0.0 under unit 1 leaves "0.0 - 0.0".
        if (kh != 0f && co2 != 0f && volume != 0f) {
            if (fishkeepingTool.selectedUnit == 0) {
                // With an amount of 12.5, unit 0 gives "0.125 - 0.25", unit 1 gives "0.25 - 0.5"
                // and unit 2 gives ">0.5".
                CO2LowerRange = CO2Amount / 100;
                CO2HigherRange = CO2Amount / 50;
                fishkeepingTool.binding.rangeText.setText((CO2LowerRange + " - " + CO2HigherRange));
            } else if (fishkeepingTool.selectedUnit == 1) {
                CO2LowerRange = CO2Amount / 50;
                CO2HigherRange = CO2Amount / 25;
                fishkeepingTool.binding.rangeText.setText((CO2LowerRange + " - " + CO2HigherRange));
            } else if (fishkeepingTool.selectedUnit == 2) {
                CO2LowerRange = CO2Amount / 25;
                fishkeepingTool.binding.rangeText.setText((">" + CO2LowerRange));
            } else {
                // Reached only when selectedUnit holds something other than 0, 1 or 2.
                fishkeepingTool.binding.rangeText.setText("0.0");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; nothing is attached until setContentView below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_fishkeeping_tool, null, false);
        // Looks up every required view; the first missing one is reported below.
        int id;
        // After a break, id holds the first id in this order whose view is missing; lookups whose
        // result is not kept still make that view required.
        missingView:
        {
            id = R.id.card_00ff;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.card_0100;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.card_0105;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.khInput;
            EditText khInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (khInput == null) break missingView;
            id = R.id.volumeInput;
            EditText volumeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (volumeInput == null) break missingView;
            id = R.id.scaledAmountText;
            TextView scaledAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scaledAmountText == null) break missingView;
            id = R.id.rangeText;
            TextView rangeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) break missingView;
            id = R.id.unitSpinner;
            Spinner unitSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (unitSpinner == null) break missingView;
            id = R.id.text_03fc;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.text_0431;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.text_0432;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.text_0449;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.text_044a;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.text_044b;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.text_044c;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.text_044e;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.co2AmountInput;
            EditText co2AmountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (co2AmountInput == null) break missingView;
            id = R.id.co2Input;
            EditText co2Input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (co2Input == null) break missingView;

            // Assumes the root is a ConstraintLayout; the binding arguments are positional and
            // must follow the order of its constructor.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            binding = new ActivityFishkeepingToolBinding(layout, khInput, volumeInput, scaledAmountText, rangeText,
                    unitSpinner, co2AmountInput, co2Input);
            setContentView(layout);
            setTitle(R.string.title_co2_calculator);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().show();
            }

            // Spinner positions follow the order of units_array, and FishkeepingTool$1 turns
            // positions 0, 1 and 2 into selectedUnit.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(FishkeepingTool.this,
                    R.array.units_array, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.unitSpinner.setAdapter(adapter);
            binding.unitSpinner.setOnItemSelectedListener(new FishkeepingTool$1(this));

            // Each input field gets its own watcher class, and all three run the same guard before
            // calling updateResults.
            binding.volumeInput.addTextChangedListener(new FishkeepingTool$2(this));

            binding.co2Input.addTextChangedListener(new FishkeepingTool$3(this));

            binding.khInput.addTextChangedListener(new FishkeepingTool$4(this));

            // updateResults rewrites this field, so this watcher runs both on user edits and on
            // computed amounts.
            binding.co2AmountInput.addTextChangedListener(new FishkeepingTool$5(this));
            return;
        }
        // Reached only through a break; id names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
