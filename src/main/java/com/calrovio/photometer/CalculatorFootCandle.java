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

/**
 * Converts a value between lux and foot-candles using the factor 10.764.
 */
public class CalculatorFootCandle extends AppCompatActivity {

    public SharedPreferences preferences;
    /**
     * 1 means lux and 2 foot-candles; any other value produces a result of -1.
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
        // Only the "metric" setting is read from these preferences, to choose the button and unit
        // labels.
        this.preferences=getApplication().getApplicationContext().getSharedPreferences(getString(2131886850),MODE_PRIVATE);

        View root = getLayoutInflater().inflate(2131558434, null, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id = 2131361999;
        bind:
        {
            Button luxButton = (Button) ViewBindings.findChildViewById(root, id);
            if (luxButton == null) break bind;
            id = 2131362001;
            Button footCandleButton = (Button) ViewBindings.findChildViewById(root, id);
            if (footCandleButton == null) break bind;
            id = 2131362003;
            Button convertButton = (Button) ViewBindings.findChildViewById(root, id);
            if (convertButton == null) break bind;
            id = 2131362048;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131362049;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131362050;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131362203;
            EditText valueInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (valueInput == null) break bind;
            id = 2131362614;
            TextView resultText = (TextView) ViewBindings.findChildViewById(root, id);
            if (resultText == null) break bind;
            id = 2131362675;
            if ((Space) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131362881;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131362887;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131363020;
            TextView unitText = (TextView) ViewBindings.findChildViewById(root, id);
            if (unitText == null) break bind;

            binding=new ActivityCalculatorFootcandleBinding((ConstraintLayout) root, luxButton, footCandleButton, convertButton,
                    valueInput, resultText, unitText);
            setContentView(binding.getRoot());
            if(getSupportActionBar()!=null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().show();
            }
            // Unlike the guarded calls above, requireNonNull throws NullPointerException here if
            // getSupportActionBar() returns null.
            Objects.requireNonNull(getSupportActionBar()).setTitle(2131886248);

            // Only a stored 1 selects the first pair of labels; a missing key defaults to 0 and
            // takes the other pair.
            if(preferences.getInt("metric",0)==1)
            {
                binding.luxButton.setText(2131886436);
                binding.unitText.setText(2131886449);
            }
            else
            {
                binding.luxButton.setText(2131886644);
                binding.unitText.setText(2131886646);
            }
            binding.luxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myUnit=1;
                    Toast.makeText(CalculatorFootCandle.this,"Lux Selected",Toast.LENGTH_SHORT).show();
                }
            });
            binding.footCandleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myUnit=2;
                    Toast.makeText(CalculatorFootCandle.this,"Foot Candles Selected",Toast.LENGTH_SHORT).show();
                }
            });
            binding.convertButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double result;
                    String tempString=binding.valueInput.getText().toString();
                    // Empty input or a lone "." does nothing and keeps the input field as it is.
                    if(!tempString.isEmpty() && !tempString.equals("."))
                    {   double temp=Double.parseDouble(tempString);
                        if(myUnit==1){                                                          // Based on selected unit Lux or Foot Candles
                            // Lux to foot-candles: 107.64 lux gives 10.0.
                            result= temp/10.764;
                        }
                        else if(myUnit==2)
                        {
                            // Foot-candles to lux: 10 gives 107.64.
                            result=temp*10.764;                                                 // When Foot Candle is selected
                        }
                        else
                            result=-1;                                              // When nothing is selected
                        // Reads the field again before it is cleared, e.g. "100x1 results in
                        // 9.2902..."
                        tempString=binding.valueInput.getText().toString()+"x"+myUnit+" results in "+ result;
                        // Must stay after the message is built, or the message would lose the
                        // entered value.
                        binding.valueInput.setText("");                                      // Clear the input results text
                        binding.resultText.setText(tempString);                              // Display result
                    }
                }
            });
            return;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
