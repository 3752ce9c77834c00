/*
 * Converts an entered light level between lux and foot-candles by the factor 10.764. Two unit
 * buttons set myUnit and the convert button reads it: 1 divides the input, 2 multiplies it, and
 * the result replaces the input with a summary line. The "metric" preference read in onCreate only
 * chooses the labels shown, and the arithmetic does not depend on it. A missing required view
 * makes onCreate throw NullPointerException naming it.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.ActivityCalculatorFootcandleBinding;

import java.util.Objects;

public class CalculatorFootCandle extends AppCompatActivity {

    /**
     * Read once in onCreate, and only for the "metric" key.
     */
    public SharedPreferences preferences;
    /**
     * 1 by default, so converting before either unit button is pressed divides by 10.764.
     */
    public int myUnit=1;
    /**
     * Conversion direction of FootCandleClickListener: 1 multiplies by 10.764, any other value divides.
     */
    public int unitIndex = 0;
    public ActivityCalculatorFootcandleBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name comes from the prefs_file string resource, opened in private mode.
        this.preferences=getApplication().getApplicationContext().getSharedPreferences(getString(R.string.prefs_file),MODE_PRIVATE);

        View root = getLayoutInflater().inflate(R.layout.activity_calculator_footcandle, null, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id = R.id.metricButton2;
        // A break from a failed lookup skips the return and reaches the throw, with id naming that
        // view.
        bind:
        {
            Button luxButton = (Button) ViewBindings.findChildViewById(root, id);
            if (luxButton == null) break bind;
            id = R.id.systemButton;
            Button footCandleButton = (Button) ViewBindings.findChildViewById(root, id);
            if (footCandleButton == null) break bind;
            id = R.id.calcActionButton;
            Button convertButton = (Button) ViewBindings.findChildViewById(root, id);
            if (convertButton == null) break bind;
            // Cards, the space and the labels are only checked for presence, not bound.
            id = R.id.card_0100;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.card_0101;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.calcCard5;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.secondInput;
            EditText valueInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (valueInput == null) break bind;
            id = R.id.calcResultText;
            TextView resultText = (TextView) ViewBindings.findChildViewById(root, id);
            if (resultText == null) break bind;
            id = R.id.calcSpace;
            if ((Space) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.calcLabel3;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.calcLabel5;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.unitLabel;
            TextView unitText = (TextView) ViewBindings.findChildViewById(root, id);
            if (unitText == null) break bind;

            // The binding holds the three buttons, the input and the two text views the listeners
            // use; the root cast requires a ConstraintLayout at the top of the layout.
            binding=new ActivityCalculatorFootcandleBinding((ConstraintLayout) root, luxButton, footCandleButton, convertButton,
                    valueInput, resultText, unitText);
            setContentView(binding.getRoot());
            if(getSupportActionBar()!=null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().show();
            }
            // Unlike the guarded calls above, requireNonNull throws NullPointerException here if
            // getSupportActionBar() returns null.
            Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.title_footcandle_converter);

            // A missing key counts as 0 and only 1 swaps the labels, while luxButton still sets
            // myUnit to 1 either way.
            if(preferences.getInt("metric",0)==1)
            {
                binding.luxButton.setText(R.string.footcandles);
                binding.unitText.setText(R.string.lux_meters);
            }
            else
            {
                binding.luxButton.setText(R.string.lux);
                binding.unitText.setText(R.string.footcandles_feet);
            }
            binding.luxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lux selection means the next conversion divides the input by 10.764.
                    myUnit=1;
                    Toast.makeText(CalculatorFootCandle.this,"Lux Selected",Toast.LENGTH_SHORT).show();
                }
            });
            binding.footCandleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Foot-candle selection means the next conversion multiplies the input by
                    // 10.764.
                    myUnit=2;
                    Toast.makeText(CalculatorFootCandle.this,"Foot Candles Selected",Toast.LENGTH_SHORT).show();
                }
            });
            binding.convertButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double result;
                    String tempString=binding.valueInput.getText().toString();
                    // Empty text and a lone "." are left alone, so the result text keeps its
                    // previous value.
                    if(!tempString.isEmpty() && !tempString.equals("."))
                    {   double temp=Double.parseDouble(tempString);
                        // For example, 100 gives about 9.29 with myUnit 1 and 1076.4 with myUnit
                        // 2.
                        if(myUnit==1){                                                          // Based on selected unit Lux or Foot Candles
                            result= temp/10.764;
                        }
                        else if(myUnit==2)
                        {
                            result=temp*10.764;                                                 // When Foot Candle is selected
                        }
                        else
                            result=-1;                                              // When nothing is selected
                        // Built from the input before it is cleared, e.g. "100x1 results in "
                        // followed by 100/10.764, about 9.29.
                        tempString=binding.valueInput.getText().toString()+"x"+myUnit+" results in "+ result;
                        binding.valueInput.setText("");                                      // Clear the input results text
                        binding.resultText.setText(tempString);                              // Display result
                    }
                }
            });
            // Only the success path returns; the lines below run after a break.
            return;
        }
        // getResourceName gives the package:type/name form of the missing id.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
