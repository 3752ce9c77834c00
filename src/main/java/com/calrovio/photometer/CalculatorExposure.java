/*
 * Shows the exposure calculator. onCreate sets the layout once, then inflates a second copy,
 * checks its required views, binds them and makes that copy the content view. The calculate, ISO
 * up and ISO down buttons each get an ExposureStepListener holding this activity, alongside its
 * public state: exposureValue, baseValue and selectedIndex. adjustForIso applies the ISO at
 * selectedIndex to exposureValue in place. A missing view makes onCreate throw
 * NullPointerException naming it.
 */
package com.calrovio.photometer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.ActivityCalculatorExposureBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Turns an entered aperture and shutter time into an exposure value, then shifts it by the ISO
 * selected from ISOArray.
 */
public class CalculatorExposure extends AppCompatActivity {

    /**
     * baseValue keeps the exposure value from before the ISO adjustment.
     */
    public double exposureValue =0, baseValue =0;
    /**
     * Index into ISOArray; 6 selects ISO 100, the value adjustForIso leaves unshifted. Valid
     * indexes run from 0 to 38, one per list entry.
     */
    public int selectedIndex=6;
    public ActivityCalculatorExposureBinding binding;

    /**
     * Ascending third-stop steps from 25 to 102400, then two full stops, 204800 and 409600; every
     * entry except 100 has its own branch in adjustForIso.
     */
    public final ArrayList<Integer> ISOArray = new ArrayList<>(Arrays.asList(25,32,40,50,64,80,100,125,160,200,250,320,400,500,640,800,1000,1250,1600,
            2000,2500,3200,4000,5000,6400,8000,10000,12800,16000,20000, 25600,32000,40000,51200,64000,80000,102400,204800,409600));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplication().getApplicationContext().getSharedPreferences(getString(R.string.prefs_file),MODE_PRIVATE);
        // This view is replaced further down by setContentView(binding.getRoot()), which shows a
        // separately inflated copy of the same layout.
        setContentView(R.layout.activity_calculator_exposure);
        // requireNonNull throws NullPointerException here when there is no action bar, before any
        // view is bound.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.title_exposure_calculator);

        // A new tree, distinct from the one just set as content; the binding and the listeners use
        // this one.
        View root = getLayoutInflater().inflate(R.layout.activity_calculator_exposure, null, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id = R.id.calculateButton2;
        // A break from any failed lookup skips the return and reaches the throw, with id naming
        // that view.
        bind:
        {
            Button calculateButton = (Button) ViewBindings.findChildViewById(root, id);
            if (calculateButton == null) break bind;
            id = R.id.card_00fb;
            // Cards, images and labels are only checked for presence and are not passed to the
            // binding.
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.card_0101;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.calcCard5;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.calcCard7;
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.apertureInput;
            EditText valueInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (valueInput == null) break bind;
            id = R.id.shutterInput;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (secondInput == null) break bind;
            id = R.id.image_01fc;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.image_01fd;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.isoUpButton;
            Button isoUpButton = (Button) ViewBindings.findChildViewById(root, id);
            if (isoUpButton == null) break bind;
            id = R.id.isoDownButton;
            Button isoDownButton = (Button) ViewBindings.findChildViewById(root, id);
            if (isoDownButton == null) break bind;
            id = R.id.isoText;
            TextView isoText = (TextView) ViewBindings.findChildViewById(root, id);
            if (isoText == null) break bind;
            id = R.id.calcResultText;
            TextView resultText = (TextView) ViewBindings.findChildViewById(root, id);
            if (resultText == null) break bind;
            id = R.id.evText;
            TextView detailText = (TextView) ViewBindings.findChildViewById(root, id);
            if (detailText == null) break bind;
            id = R.id.exposureLabel1;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.text_0429;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.exposureLabel3;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.calcLabel5;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = R.id.exposureLabel4;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;

            // The binding keeps three buttons, two inputs and three text views; the root cast
            // requires a ConstraintLayout at the top of the layout.
            binding=new ActivityCalculatorExposureBinding((ConstraintLayout) root, calculateButton, valueInput, secondInput,
                    isoUpButton, isoDownButton, isoText, resultText, detailText);
            setContentView(binding.getRoot());
            // Unlike the title call above, this step tolerates a missing action bar.
            if(getSupportActionBar()!=null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().show();
            }


            // Calculate, ISO up and ISO down: ExposureStepListener actions 0, 1 and 2.
            binding.calculateButton.setOnClickListener(new ExposureStepListener(this, 0));
            // Each listener receives this same activity instance, and the number picks its action.
            binding.isoUpButton.setOnClickListener(new ExposureStepListener(this, 1));
            binding.isoDownButton.setOnClickListener(new ExposureStepListener(this, 2));
            return;
        }
        String resourceName = root.getResources().getResourceName(id);
        // The message ends with the resource name of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * At most one branch matches. ISO 100 leaves exposureValue unchanged, each halving below 100
     * adds one and each doubling above it subtracts one, e.g. 50 adds 1.0 and 800 subtracts 3.0.
     * Thirds are rounded to 0.33 and 0.67, and a value not in ISOArray matches nothing.
     */
    public final void adjustForIso()                                            //  Adjust exposure for ISO other than 100
    {
        // ArrayList.get throws IndexOutOfBoundsException when selectedIndex is below 0 or above
        // 38.
        int iso=ISOArray.get(selectedIndex);
        // Each call shifts the current exposureValue again, so calling twice without resetting it
        // doubles the shift; for example, ISO 200 twice subtracts 2.0.
        if (iso == 25) exposureValue += 2.0;
        if (iso == 32) exposureValue += 1.67;
        if (iso == 40) exposureValue += 1.33;
        if (iso == 50) exposureValue += 1.0;
        if (iso == 64) exposureValue += 0.67;
        if (iso == 80) exposureValue += 0.33;
        if (iso == 125) exposureValue -= 0.33;
        if (iso == 160) exposureValue -= 0.67;
        if (iso == 200) exposureValue -= 1.0;
        if (iso == 250) exposureValue -= 1.33;
        if (iso == 320) exposureValue -= 1.67;
        if (iso == 400) exposureValue -= 2.0;
        if (iso == 500) exposureValue -= 2.33;
        if (iso == 640) exposureValue -= 2.67;
        if (iso == 800) exposureValue -= 3.0;
        if (iso == 1000) exposureValue -= 3.33;
        if (iso == 1250) exposureValue -= 3.67;
        if (iso == 1600) exposureValue -= 4.0;
        if (iso == 2000) exposureValue -= 4.33;
        if (iso == 2500) exposureValue -= 4.67;
        if (iso == 3200) exposureValue -= 5.0;
        if (iso == 4000) exposureValue -= 5.33;
        if (iso == 5000) exposureValue -= 5.67;
        if (iso == 6400) exposureValue -= 6.0;
        if (iso == 8000) exposureValue -= 6.33;
        if (iso == 10000) exposureValue -= 6.67;
        if (iso == 12800) exposureValue -= 7.0;
        if (iso == 16000) exposureValue -= 7.33;
        if (iso == 20000) exposureValue -= 7.67;
        if (iso == 25600) exposureValue -= 8.0;
        if (iso == 32000) exposureValue -= 8.33;
        if (iso == 40000) exposureValue -= 8.67;
        if (iso == 51200) exposureValue -= 9.0;
        if (iso == 64000) exposureValue -= 9.33;
        if (iso == 80000) exposureValue -= 9.67;
        if (iso == 102400) exposureValue -= 10.0;
        // From here the list moves in whole stops, so each doubling past 102400 subtracts exactly
        // one more, e.g. 204800 subtracts 11.0.
        if (iso == 204800) exposureValue -= 11.0;
        if (iso == 409600) exposureValue -= 12.0;
    }
}
