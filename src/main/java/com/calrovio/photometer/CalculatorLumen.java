/*
 * Activity that computes an area from typed dimensions and shows it with three decimals: either a
 * rectangle's length times width, or a sphere's surface 4πr² from a radius. Two spinners set the
 * shared fields modeIndex (rectangle or sphere) and unitIndex (meters or feet). Each change
 * switches which inputs are visible and calls updateLabels to pick matching label strings. Text
 * watchers on the inputs recompute the result field whenever the fields they need hold usable
 * text. bind must succeed in onCreate before any listener touches binding, and the three buttons
 * hand their clicks to listener objects built with this activity.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.ActivityCalculatorLumenBinding;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

public class CalculatorLumen extends AppCompatActivity {

    /**
     * Assigned once in onCreate by bind; every listener and both static helpers reach the views
     * through it, so none of them may run before that assignment.
     */
    public ActivityCalculatorLumenBinding binding;
    /**
     * Preference file named by the prefs_file string; only the "metric" int is read from it here.
     */
    public SharedPreferences prefs;
    public int lastSelection = 0;
    /**
     * 0 selects meters and 1 selects feet in updateLabels; only the unit spinner writes it.
     */
    public int unitIndex = 0;
    /**
     * 1 is the rectangle (length × width) mode and 0 is the sphere (radius) mode. It starts at 1
     * to match the launch state, where the radius row is hidden. The mode spinner maps its
     * positions the other way round.
     */
    public int modeIndex = 1;

    /**
     * Picks label strings from the pair (unitIndex, modeIndex). The result unit and the distance
     * unit follow the unit system, sphere mode sets only radiusLabel, and rectangle mode sets only
     * primaryLabel and secondaryLabel. Labels of the hidden mode can go stale, but each mode
     * change calls this method again. Values other than 0 and 1 match no branch and leave every
     * label as it was.
     */
    public static void updateLabels(CalculatorLumen activity) {
        ActivityCalculatorLumenBinding binding = activity.binding;
        if (activity.unitIndex == 0 && activity.modeIndex == 0) {
            binding.resultUnitLabel.setText(R.string.sphere_area_m2);
            binding.radiusLabel.setText(R.string.radius_m);
            binding.distanceUnitLabel.setText(R.string.unit_meters);
        } else if (activity.unitIndex == 1 && activity.modeIndex == 0) {
            binding.resultUnitLabel.setText(R.string.sphere_area_ft2);
            binding.radiusLabel.setText(R.string.radius_ft);
            binding.distanceUnitLabel.setText(R.string.unit_feet);
        } else if (activity.unitIndex == 1 && activity.modeIndex == 1) {
            binding.resultUnitLabel.setText(R.string.area_ft2);
            binding.primaryLabel.setText(R.string.input_length_ft);
            binding.secondaryLabel.setText(R.string.input_width_ft);
            binding.distanceUnitLabel.setText(R.string.unit_feet);
        } else if (activity.unitIndex == 0 && activity.modeIndex == 1) {
            binding.resultUnitLabel.setText(R.string.area_m2);
            binding.primaryLabel.setText(R.string.input_length);
            binding.secondaryLabel.setText(R.string.input_width);
            binding.distanceUnitLabel.setText(R.string.unit_meters);
        }
    }

    /**
     * Multiplies the parsed width by the parsed length and writes the product with exactly three
     * decimals under Locale.US, so the separator is a dot; for example "2.5" and "4" give
     * "10.000". Callers must first exclude empty text and a lone ".", because Float.valueOf throws
     * on them. Forms such as "2." or ".5" parse normally.
     */
    public static void updateResult(CalculatorLumen activity) {
        activity.binding.resultField.setText(String.format(Locale.US, "%.3f", Float.valueOf(Float.valueOf(activity.binding.secondaryInput.getText().toString()) * Float.valueOf(activity.binding.primaryInput.getText().toString()))).replace(",", "."));
    }

    // Looks up every view the layout requires and fails with the id of the first one missing
    private static ActivityCalculatorLumenBinding bind(View root) {
        int missingId;
        // missingId is assigned before each search, so a break out of this labelled block leaves
        // it holding the id that was just looked up and not found.
        lookup:
        {
            missingId = R.id.distanceUnitLabel;
            TextView distanceUnitLabel = ViewBindings.findChildViewById(root, missingId);
            if (distanceUnitLabel == null) {
                break lookup;
            }
            missingId = R.id.metricButton2;
            Button metricButton = ViewBindings.findChildViewById(root, missingId);
            if (metricButton == null) {
                break lookup;
            }
            missingId = R.id.systemButton;
            Button systemButton = ViewBindings.findChildViewById(root, missingId);
            if (systemButton == null) {
                break lookup;
            }
            missingId = R.id.calcActionButton;
            Button actionButton = ViewBindings.findChildViewById(root, missingId);
            if (actionButton == null) {
                break lookup;
            }
            // These cards, the spacers and the static labels further down are only checked for
            // presence; they are not passed into the binding.
            missingId = R.id.card_00fe;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.card_00ff;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.card_0100;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.card_0101;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.calcCard5;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.card_0105;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.areaField;
            // The binding's result field is the view with id areaField.
            EditText resultField = ViewBindings.findChildViewById(root, missingId);
            if (resultField == null) {
                break lookup;
            }
            missingId = R.id.primaryLabel;
            TextView primaryLabel = ViewBindings.findChildViewById(root, missingId);
            if (primaryLabel == null) {
                break lookup;
            }
            missingId = R.id.radiusLabel;
            TextView radiusLabel = ViewBindings.findChildViewById(root, missingId);
            if (radiusLabel == null) {
                break lookup;
            }
            missingId = R.id.radiusInput;
            EditText radiusInput = ViewBindings.findChildViewById(root, missingId);
            if (radiusInput == null) {
                break lookup;
            }
            missingId = R.id.secondaryInput;
            EditText secondaryInput = ViewBindings.findChildViewById(root, missingId);
            if (secondaryInput == null) {
                break lookup;
            }
            missingId = R.id.primaryInput;
            EditText primaryInput = ViewBindings.findChildViewById(root, missingId);
            if (primaryInput == null) {
                break lookup;
            }
            missingId = R.id.resultUnitLabel;
            TextView resultUnitLabel = ViewBindings.findChildViewById(root, missingId);
            if (resultUnitLabel == null) {
                break lookup;
            }
            missingId = R.id.calcResultText;
            TextView captionText = ViewBindings.findChildViewById(root, missingId);
            if (captionText == null) {
                break lookup;
            }
            missingId = R.id.calcSpace;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.calcSpace2;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.unitSpinner2;
            Spinner unitSpinner = ViewBindings.findChildViewById(root, missingId);
            if (unitSpinner == null) {
                break lookup;
            }
            missingId = R.id.modeSpinner2;
            Spinner modeSpinner = ViewBindings.findChildViewById(root, missingId);
            if (modeSpinner == null) {
                break lookup;
            }
            missingId = R.id.text_03fc;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.text_043e;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.text_043f;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.calcLabel3;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.calcLabel4;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.calcLabel5;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.calcLabel6;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.calcLabel7;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.extraInput;
            EditText extraInput = ViewBindings.findChildViewById(root, missingId);
            if (extraInput == null) {
                break lookup;
            }
            missingId = R.id.unitLabel;
            TextView metricLabel = ViewBindings.findChildViewById(root, missingId);
            if (metricLabel == null) {
                break lookup;
            }
            missingId = R.id.secondaryLabel;
            TextView secondaryLabel = ViewBindings.findChildViewById(root, missingId);
            if (secondaryLabel == null) {
                break lookup;
            }
            // The root must be a ConstraintLayout or this cast throws. The arguments follow the
            // binding constructor's order, so swapping two of the same view type would quietly
            // exchange those views.
            return new ActivityCalculatorLumenBinding((ConstraintLayout) root,
                    distanceUnitLabel, metricButton, systemButton, actionButton, resultField,
                    primaryLabel, radiusLabel, radiusInput, secondaryInput, primaryInput,
                    resultUnitLabel, captionText, unitSpinner, modeSpinner, extraInput,
                    metricLabel, secondaryLabel);
        }
        // Resolves the numeric id to its resource name so the exception message shows a readable
        // id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name comes from a string resource, so every screen that reads the same resource
        // shares these preferences.
        this.prefs = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE);

        // Helper de inflado
        View root = getLayoutInflater().inflate(R.layout.activity_calculator_lumen, null, false);
        // bind throws NullPointerException here if any required view is absent, before
        // setContentView shows the layout.
        binding = bind(root);
        setContentView(root);
        // Hidden at start because modeIndex begins in rectangle mode, which shows only the length
        // and width inputs.
        binding.radiusLabel.setVisibility(View.GONE);
        binding.radiusInput.setVisibility(View.GONE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Throws NullPointerException when getSupportActionBar() returns null, unlike the guarded block
        // above.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.title_lumen_calculator);
        // An absent key reads as 0. Only a stored 1 picks the footcandles button text with the
        // lux_meters label; any other value gives the lux pair.
        int metric = prefs.getInt("metric", 0);
        if (metric == 1) {
            binding.metricButton.setText(R.string.footcandles);
            binding.metricLabel.setText(R.string.lux_meters);
        } else {
            binding.metricButton.setText(R.string.lux);
            binding.metricLabel.setText(R.string.footcandles_feet);
        }

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.lumen_modes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.modeSpinner.setAdapter(adapter);

        binding.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is rectangle mode and maps to modeIndex 1, while position 1 is sphere
                // mode and maps to 0; other positions change nothing. The result field is not
                // cleared, so it keeps the last value from the other mode until new input arrives.
                if (position == 0) {
                    modeIndex = 1;
                    binding.primaryLabel.setVisibility(View.VISIBLE);
                    binding.secondaryLabel.setVisibility(View.VISIBLE);
                    binding.radiusLabel.setVisibility(View.GONE);
                    binding.radiusInput.setVisibility(View.GONE);
                    binding.primaryInput.setVisibility(View.VISIBLE);
                    binding.secondaryInput.setVisibility(View.VISIBLE);
                    updateLabels(CalculatorLumen.this);
                } else if (position == 1) {
                    modeIndex = 0;
                    binding.primaryLabel.setVisibility(View.GONE);
                    binding.secondaryLabel.setVisibility(View.GONE);
                    binding.radiusLabel.setVisibility(View.VISIBLE);
                    binding.radiusInput.setVisibility(View.VISIBLE);
                    binding.primaryInput.setVisibility(View.GONE);
                    binding.secondaryInput.setVisibility(View.GONE);
                    updateLabels(CalculatorLumen.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.lumen_units, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.unitSpinner.setAdapter(adapter2);

        binding.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the labels change. The number on screen is neither recomputed nor
                // converted, so a value entered in meters stays as typed after switching to feet.
                if (position == 0) {
                    unitIndex = 0;
                    updateLabels(CalculatorLumen.this);
                } else if (position == 1) {
                    unitIndex = 1;
                    updateLabels(CalculatorLumen.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The metric value is passed as an int fixed at this moment, so this listener does not see
        // later changes to the stored preference.
        binding.systemButton.setOnClickListener(new LumenUnitClickListener(this, metric));
        // The metric button and the action button share LumenCalcClickListener and are told apart
        // by the code: 0 here and 1 for the action button.
        binding.metricButton.setOnClickListener(new LumenCalcClickListener(this, 0));

        binding.primaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is this field's own text. Both fields must then hold something
                // other than empty text or a lone "." before updateResult runs. If either field is
                // emptied, the previous result stays on screen.
                if (charSequence.length() != 0) {
                    Editable textA = binding.primaryInput.getText();
                    Editable textB = binding.secondaryInput.getText();
                    if (!(textA.toString().matches("") || textA.toString().matches("^\\.$") || textB.toString().matches("") || textB.toString().matches("^\\.$"))) {
                        updateResult(CalculatorLumen.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.secondaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same guard as the primary watcher, so an edit in either field recomputes length
                // × width once both fields are usable.
                if (charSequence.length() != 0) {
                    Editable textA = binding.primaryInput.getText();
                    Editable textB = binding.secondaryInput.getText();
                    if (!(textA.toString().matches("") || textA.toString().matches("^\\.$") || textB.toString().matches("") || textB.toString().matches("^\\.$"))) {
                        updateResult(CalculatorLumen.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.radiusInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    Editable textA = binding.radiusInput.getText();
                    // A lone "." would make Float.valueOf throw, so it is skipped just like empty
                    // text.
                    if (textA.toString().matches("") || textA.toString().matches("^\\.$")) {
                        return;
                    }
                    // Computes 4πr². The r² term and 4f stay in float, multiplying by Math.PI
                    // widens the value to double, and the cast narrows it back to float before
                    // formatting. For example, radius "2" gives 4·π·4 ≈ 50.265, written "50.265".
                    binding.resultField.setText(String.format(Locale.US,"%.3f", (float) ((Float.valueOf(binding.radiusInput.getText().toString()) * Float.valueOf(binding.radiusInput.getText().toString())) * 4f * Math.PI)).replace(",","."));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.actionButton.setOnClickListener(new LumenCalcClickListener(this, 1));
    }
}
