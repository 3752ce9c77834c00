/*
 * Activity where the user picks a light source from a spinner and types a value, with its three
 * buttons and a details card each handled by a PpfdClickListener. Each listener is built with this
 * activity and a code from 0 to 3, and the spinner listener stores the chosen position in
 * selectedIndex. bind must succeed in onCreate before any view is used. The stored metric
 * preference only chooses which label texts appear.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.ActivityCalculatorPpfdBinding;
import androidx.appcompat.app.AppCompatActivity;

public class CalculatorPPFD extends AppCompatActivity {

    /**
     * Public, and assigned once in onCreate by bind.
     */
    public ActivityCalculatorPpfdBinding binding;
    public SharedPreferences prefs;
    /**
     * Position of the light source chosen in the spinner; it stays 0 until the spinner reports a
     * selection.
     */
    public int selectedIndex = 0;
    public float value = 0f;

    /**
     * lastIndex starts from this constant, so both begin at 0, the same start as selectedIndex.
     */
    public final static int DEFAULT_UNIT = 0;
    public int lastIndex = DEFAULT_UNIT;

    // Looks up every view the layout requires and fails with the id of the first one missing
    private static ActivityCalculatorPpfdBinding bind(View root) {
        int missingId;
        // missingId is set before each lookup, so a break reports exactly the view that was not
        // found. Several ids share names with the lumen layout but are searched in this layout's
        // root.
        lookup:
        {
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
            // These cards, the icon, the spacer and the numbered labels are required to exist but
            // are not kept in the binding.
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
            missingId = R.id.ppfdInput;
            // The value the user types lives in the view with id ppfdInput.
            EditText valueInput = ViewBindings.findChildViewById(root, missingId);
            if (valueInput == null) {
                break lookup;
            }
            missingId = R.id.ppfdIcon;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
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
            missingId = R.id.lightSourceSpinner;
            // The light source spinner is stored under the binding field name modeSpinner.
            Spinner modeSpinner = ViewBindings.findChildViewById(root, missingId);
            if (modeSpinner == null) {
                break lookup;
            }
            missingId = R.id.text_03fc;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel1;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel2;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel3;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel4;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel5;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel6;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel7;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel8;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.ppfdLabel9;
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
            missingId = R.id.calcLabel5;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.unitLabel;
            TextView metricLabel = ViewBindings.findChildViewById(root, missingId);
            if (metricLabel == null) {
                break lookup;
            }
            missingId = R.id.detailsCard;
            CardView detailsCard = ViewBindings.findChildViewById(root, missingId);
            if (detailsCard == null) {
                break lookup;
            }
            // The root must be a ConstraintLayout or the cast throws. The arguments follow the
            // binding constructor's order.
            return new ActivityCalculatorPpfdBinding((ConstraintLayout) root,
                    metricButton, systemButton, actionButton, valueInput, captionText,
                    modeSpinner, metricLabel, detailsCard);
        }
        // The failure message carries the resource name of the missing id rather than its number.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE);

        // Helper de inflado
        View root = getLayoutInflater().inflate(R.layout.activity_calculator_ppfd, null, false);
        // bind throws before setContentView when a required view is absent, so no partial screen
        // is shown.
        binding = bind(root);
        setContentView(root);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // An absent "metric" key reads as 0. Only 1 selects the footcandles/lux_meters pair, and
        // every other value the lux/footcandles_feet pair. Unlike the lumen screen, the value is
        // not handed to any listener.
        int metric = prefs.getInt("metric", 0);
        if (metric == 1) {
            binding.metricButton.setText(R.string.footcandles);
            binding.metricLabel.setText(R.string.lux_meters);
        } else {
            binding.metricButton.setText(R.string.lux);
            binding.metricLabel.setText(R.string.footcandles_feet);
        }

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.ppfd_light_sources, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.modeSpinner.setAdapter(adapter);

        binding.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Any position is stored directly with no branching; nothing on screen changes
                // when the choice changes.
                selectedIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Codes 0 to 3 tell the four PpfdClickListener instances apart, with the details card at
        // 3. Each receives this activity.
        binding.systemButton.setOnClickListener(new PpfdClickListener(this, 0));
        binding.metricButton.setOnClickListener(new PpfdClickListener(this, 1));
        binding.actionButton.setOnClickListener(new PpfdClickListener(this, 2));
        binding.detailsCard.setOnClickListener(new PpfdClickListener(this, 3));
    }
}
