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
    public SharedPreferences prefs;
    public ActivityCalculatorCandelaBinding binding;
    // Position selected in the conversion spinner
    public int selectedUnit = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getApplication().getApplicationContext();
        // Read before the layout, from the same preferences file and "metric" key that the other
        // tools use.
        prefs = context.getSharedPreferences(getString(R.string.preferences), Context.MODE_PRIVATE);

        // Superseded by the bound layout set below, so the binding's views are the ones shown.
        setContentView(R.layout.activity_calculator_candela);

        // Bind the layout's views; every one of them must be present
        View root = getLayoutInflater().inflate(R.layout.activity_calculator_candela, null, false);
        // 0 marks that no view is missing, since no resource ID is 0. The else-if chain reports
        // only the first absent view.
        int missingId = 0;
        Button unitButton = null;
        Button firstActionButton = null;
        Button secondActionButton = null;
        EditText firstInput = null;
        EditText secondInput = null;
        TextView outputText = null;
        Spinner conversionSpinner = null;
        TextView unitLabel = null;
        if ((unitButton = (Button) ViewBindings.findChildViewById(root, 2131361999)) == null) {
            missingId = 2131361999;
        } else if ((firstActionButton = (Button) ViewBindings.findChildViewById(root, 2131362001)) == null) {
            missingId = 2131362001;
        } else if ((secondActionButton = (Button) ViewBindings.findChildViewById(root, 2131362003)) == null) {
            missingId = 2131362003;
        } else if ((CardView) ViewBindings.findChildViewById(root, 2131362046) == null) {
            missingId = 2131362046;
        } else if ((CardView) ViewBindings.findChildViewById(root, 2131362047) == null) {
            missingId = 2131362047;
        } else if ((CardView) ViewBindings.findChildViewById(root, 2131362048) == null) {
            missingId = 2131362048;
        } else if ((CardView) ViewBindings.findChildViewById(root, 2131362049) == null) {
            missingId = 2131362049;
        } else if ((CardView) ViewBindings.findChildViewById(root, 2131362050) == null) {
            missingId = 2131362050;
        } else if ((CardView) ViewBindings.findChildViewById(root, 2131362055) == null) {
            missingId = 2131362055;
        } else if ((TextView) ViewBindings.findChildViewById(root, 2131362179) == null) {
            missingId = 2131362179;
        } else if ((firstInput = (EditText) ViewBindings.findChildViewById(root, 2131362200)) == null) {
            missingId = 2131362200;
        } else if ((secondInput = (EditText) ViewBindings.findChildViewById(root, 2131362203)) == null) {
            missingId = 2131362203;
        } else if ((outputText = (TextView) ViewBindings.findChildViewById(root, 2131362614)) == null) {
            missingId = 2131362614;
        } else if ((Space) ViewBindings.findChildViewById(root, 2131362675) == null) {
            missingId = 2131362675;
        } else if ((conversionSpinner = (Spinner) ViewBindings.findChildViewById(root, 2131362688)) == null) {
            missingId = 2131362688;
        } else if ((TextView) ViewBindings.findChildViewById(root, 2131362812) == null) {
            missingId = 2131362812;
        } else if ((TextView) ViewBindings.findChildViewById(root, 2131362878) == null) {
            missingId = 2131362878;
        } else if ((TextView) ViewBindings.findChildViewById(root, 2131362881) == null) {
            missingId = 2131362881;
        } else if ((TextView) ViewBindings.findChildViewById(root, 2131362887) == null) {
            missingId = 2131362887;
        } else if ((unitLabel = (TextView) ViewBindings.findChildViewById(root, 2131363020)) == null) {
            missingId = 2131363020;
        }
        if (missingId != 0) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new ActivityCalculatorCandelaBinding(layout, unitButton, firstActionButton, secondActionButton,
                firstInput, secondInput, outputText, conversionSpinner, unitLabel);
        setContentView(layout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.candela_title);

        // "metric" equal to 1 selects the lux captions. Any other value, including an absent key,
        // shows foot-candles.
        int units = prefs.getInt("metric", 0);
        if (units == 1) {
            binding.unitButton.setText(2131886436);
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

        binding.conversionSpinner.setOnItemSelectedListener(new CalculatorCandela$1(this));

        // One listener class serves all three buttons, told apart by the numbers 0, 1 and 2.
        binding.unitButton.setOnClickListener(new CalculatorClickListener(this, 0));

        binding.firstActionButton.setOnClickListener(new CalculatorClickListener(this, 1));

        binding.secondActionButton.setOnClickListener(new CalculatorClickListener(this, 2));
    }
}
