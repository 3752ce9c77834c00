/*
 * Android screen that either multiplies two entered numbers or turns an entered radius into a
 * sphere surface area, and shows either result in areaField with three decimals. Three spinners
 * write the public fields inputMode, subject and efficacyFactor. The first two choose which inputs
 * are visible and, through updateLabels, which label texts appear. Text watchers on the inputs
 * recompute on every non-empty edit. The action buttons hand this activity and a code of 0, 1 or 2
 * to CalculatorClickListener2, and the metric preference read at creation picks the unit texts.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calrovio.photometer.databinding.ActivityCalculatorWattsBinding;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * State lives in public fields so the static helpers and CalculatorClickListener2 can read and
 * change it through the activity reference.
 */
public class CalculatorWatts extends AppCompatActivity {
    /**
     * subject (0 or 1) and inputMode (0 or 1) together pick one of four label sets in
     * updateLabels. inputMode starts at 1, the two-input mode that spinner position 0 also
     * selects; selection is not read in this file.
     */
    public int selection = 0, subject = 0, inputMode = 1;
    /**
     * Set from the efficiency spinner position to a fixed number and only written in this file; it
     * stays 0 until a listed position is chosen.
     */
    public float efficacyFactor = 0;
    public SharedPreferences prefs;
    public ActivityCalculatorWattsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before setContentView and before any listener is attached,
        // because every listener below reads views through it.
        binding = ActivityCalculatorWattsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Preferences file named by a string resource in private mode; only the "metric" key is
        // read here.
        prefs = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.shared_pref), MODE_PRIVATE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Objects.requireNonNull(getSupportActionBar()).setTitle(app.photometer.R.string.R10);
        // Only a stored value of 1 gives the metric unit texts; any other value, including the
        // default 0 for a missing key, gives the foot-based texts.
        if (prefs.getInt("metric", 0) == 1) {
            binding.metricButton2.setText(app.photometer.R.string.W_m2);
            binding.unitLabel.setText(app.photometer.R.string.W_m3);
        } else {
            binding.metricButton2.setText(app.photometer.R.string.W_ft2);
            binding.unitLabel.setText(app.photometer.R.string.W_ft3);
        }

        // Input-mode spinner; only positions 0 and 1 are handled, and any other position leaves
        // inputMode and the visible views unchanged.
        ArrayAdapter<CharSequence> inputTypeAdapter = ArrayAdapter.createFromResource(this, R.array.input_type, android.R.layout.simple_spinner_item);
        inputTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.modeSpinner2.setAdapter(inputTypeAdapter);
        binding.modeSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The mapping is inverted: position 0 sets inputMode 1 and shows the primary and
                // secondary labels and inputs, while position 1 sets inputMode 0 and shows the
                // radius label and input. Labels are refreshed after the mode changes so they match
                // both spinners.
                if (position == 0) {
                    inputMode = 1;
                    binding.primaryLabel.setVisibility(View.VISIBLE);
                    binding.secondaryLabel.setVisibility(View.VISIBLE);
                    binding.radiusLabel.setVisibility(View.GONE);
                    binding.radiusInput.setVisibility(View.GONE);
                    binding.primaryInput.setVisibility(View.VISIBLE);
                    binding.secondaryInput.setVisibility(View.VISIBLE);
                    updateLabels(CalculatorWatts.this);
                } else if (position == 1) {
                    inputMode = 0;
                    binding.primaryLabel.setVisibility(View.GONE);
                    binding.secondaryLabel.setVisibility(View.GONE);
                    binding.radiusLabel.setVisibility(View.VISIBLE);
                    binding.radiusInput.setVisibility(View.VISIBLE);
                    binding.primaryInput.setVisibility(View.GONE);
                    binding.secondaryInput.setVisibility(View.GONE);
                    updateLabels(CalculatorWatts.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> inputSubjectAdapter = ArrayAdapter.createFromResource(this, R.array.input_source, android.R.layout.simple_spinner_item);
        inputSubjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.unitSpinner2.setAdapter(inputSubjectAdapter);
        // Position maps straight to subject, and updateLabels runs afterwards so the labels
        // reflect the new subject together with the current inputMode.
        binding.unitSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    subject = 0;
                    updateLabels(CalculatorWatts.this);
                } else if (position == 1) {
                    subject = 1;
                    updateLabels(CalculatorWatts.this);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> efficiencyAdapter = ArrayAdapter.createFromResource(this, R.array.efficiency, android.R.layout.simple_spinner_dropdown_item);
        efficiencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.efficiencySpinner.setAdapter(efficiencyAdapter);
        binding.efficiencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each of positions 0 to 7 maps to a fixed factor, for example position 4 gives 87.5
            // and position 7 gives 50; a position beyond 7 keeps the previous value.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    efficacyFactor = 15;
                } else if (position == 1) {
                    efficacyFactor = 20;
                } else if (position == 2) {
                    efficacyFactor = 60;
                } else if (position == 3) {
                    efficacyFactor = 90;
                } else if (position == 4) {
                    efficacyFactor = 87.5f;
                } else if (position == 5) {
                    efficacyFactor = 117.5f;
                } else if (position == 6) {
                    efficacyFactor = 150;
                } else if (position == 7) {
                    efficacyFactor = 50;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The integer tells the shared listener class which button was pressed: 0 here, 1 for the
        // unit button, 2 for the action button.
        binding.systemButton.setOnClickListener(new CalculatorClickListener2(this, 0));
        binding.metricButton2.setOnClickListener(new CalculatorClickListener2(this, 1));

        binding.primaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recompute only when both the primary and secondary inputs hold text other than ""
                // or a lone ".", since parseFloat in computeResult would throw on either. The same
                // check runs for edits to either field.
                if (s.length() != 0) {
                    String lux_string = binding.primaryInput.getText().toString();
                    String ppfd2_string = binding.secondaryInput.getText().toString();
                    if (!(lux_string.matches("") || lux_string.matches("^\\.$") || ppfd2_string.matches("") || ppfd2_string.matches("^\\.$"))) {
                        computeResult(CalculatorWatts.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.secondaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the edited field is cleared, s is empty and nothing is recomputed, so
                // areaField keeps the last product shown.
                if (s.length() != 0) {
                    String lux_string = binding.primaryInput.getText().toString();
                    String ppfd2_string = binding.secondaryInput.getText().toString();
                    if (!(lux_string.matches("") || lux_string.matches("^\\.$") || ppfd2_string.matches("") || ppfd2_string.matches("^\\.$"))) {
                        computeResult(CalculatorWatts.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.radiusInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only in radius mode's visible field; an empty field or a lone "." is
                // skipped, leaving the previous area on screen.
                if (s.length() != 0) {
                    String radius_string = binding.radiusInput.getText().toString();
                    if (!(radius_string.matches("") || radius_string.matches("^\\.$"))) {
                        // sphere surface area: 4 * pi * r^2
                        binding.areaField.setText(String.format(Locale.US, "%.3f", (float) (4 * (Float.parseFloat(binding.radiusInput.getText().toString()) * Float.parseFloat(binding.radiusInput.getText().toString())) * Math.PI)));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Code 2 marks the action button for the shared listener.
        binding.calcActionButton.setOnClickListener(new CalculatorClickListener2(this, 2));
    }

    /**
     * Each of the four subject/inputMode pairs sets the result unit label and the distance unit
     * label. Radius mode (inputMode 0) also sets radiusLabel, and two-input mode (inputMode 1)
     * also sets the primary and secondary labels, so labels of hidden views are left as they were.
     * Any other pair of values changes nothing.
     */
    public static void updateLabels(CalculatorWatts watts) {
        if (watts.subject == 0 && watts.inputMode == 0) {
            watts.binding.resultUnitLabel.setText(app.photometer.R.string.q);
            watts.binding.radiusLabel.setText(app.photometer.R.string.q_area);
            watts.binding.distanceUnitLabel.setText(app.photometer.R.string.W_area);
        } else if (watts.subject == 1 && watts.inputMode == 0) {
            watts.binding.resultUnitLabel.setText(app.photometer.R.string.q_open_angle);
            watts.binding.radiusLabel.setText(app.photometer.R.string.q_open_area);
            watts.binding.distanceUnitLabel.setText(app.photometer.R.string.W_open_area);
        } else if (watts.subject == 1 && watts.inputMode == 1) {
            watts.binding.resultUnitLabel.setText(app.photometer.R.string.q_open_angle_2);
            watts.binding.primaryLabel.setText(app.photometer.R.string.q_candela);
            watts.binding.secondaryLabel.setText(app.photometer.R.string.q_open_area_candela);
            watts.binding.distanceUnitLabel.setText(app.photometer.R.string.W_open_area);
        } else if (watts.subject == 0 && watts.inputMode == 1) {
            watts.binding.resultUnitLabel.setText(app.photometer.R.string.q_2);
            watts.binding.primaryLabel.setText(app.photometer.R.string.q_candela_2);
            watts.binding.secondaryLabel.setText(app.photometer.R.string.q_area_2);
            watts.binding.distanceUnitLabel.setText(app.photometer.R.string.W_area);
        }
    }

    public static void computeResult(CalculatorWatts watts) {
        // Product of the primary and secondary inputs, so 3 and 2.5 show as 7.500. Float.parseFloat
        // throws on empty text or a lone ".", so callers must check both fields first, as the text
        // watchers do.
        Float W_lm = Float.parseFloat(watts.binding.primaryInput.getText().toString()) * Float.parseFloat(watts.binding.secondaryInput.getText().toString());
        // Locale.US formatting gives a "." decimal separator whatever the device locale, so the
        // text matches the radius result format.
        watts.binding.areaField.setText(String.format(Locale.US, "%.3f", W_lm));
    }
}
