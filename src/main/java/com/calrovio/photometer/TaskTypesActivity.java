/*
 * Runs a short flow: pick any of sixteen task buttons, enter two numeric samples, then see their
 * sum and mean. onCreate builds the view binding, hides the input and result groups, and wires
 * every task button to showStepTwo. showStepTwo chooses input hints from the shared "metric"
 * setting and reveals the input fields. The calculate handler parses both samples, writes the sum
 * and the mean, and swaps the field group for the result group; unparseable input goes to
 * showValidationError instead. Restart clears the stored values and inputs and returns to the
 * field group. Step entries and validation failures are logged as Firebase Analytics
 * select_content events.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityTaskTypesBinding;

import androidx.appcompat.app.AppCompatActivity;
import notice.NoticeBar;

public class TaskTypesActivity extends AppCompatActivity
{

public ActivityTaskTypesBinding binding;

/**
 * Read by showStepTwo on every call, so a changed unit setting shows the next time the input step
 * is entered.
 */
public SharedPreferences preferences;

/**
 * Parsed from the first sample input on calculate; restart resets it to 0.
 */
public Float firstValue = 0.0f;

/**
 * Set to 1 after a calculate whose inputs both parse, and back to 0 on restart.
 */
public Integer firstCount = 0;

/**
 * Parsed from the second sample input on calculate; restart resets it to 0.
 */
public Float secondValue = 0.0f;

/**
 * Set to 1 after a calculate whose inputs both parse, and back to 0 on restart.
 */
public Integer secondCount = 0;

/**
 * Assigned in onCreate, before any click can reach showStepTwo or showValidationError, which both
 * log through it.
 */
public FirebaseAnalytics analytics;

public static final int defaultValue = 0;

@Override
public final void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);

    // Inflated without a parent. The root is cast to ConstraintLayout inside the lookup block.
    View view = getLayoutInflater().inflate(R.layout.activity_task_types, null, false);

    // Every child view is looked up in turn; the first missing one aborts with its id.
    int missingId = R.id.summaryText;

    // A break out of this labelled block skips building the binding and setContentView, so binding
    // stays null and the check after the block throws with the failing id.
    lookup:
    {
        TextView summaryText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (summaryText == null) break lookup;

        missingId = R.id.labelInput;
        TextInputEditText labelInput = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
        if (labelInput == null) break lookup;

        missingId = R.id.stepText;
        TextView stepText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (stepText == null) break lookup;

        missingId = R.id.task1Button;
        Button firstTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (firstTaskButton == null) break lookup;

        missingId = R.id.task2Button;
        Button secondTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (secondTaskButton == null) break lookup;

        missingId = R.id.task3Button;
        Button thirdTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (thirdTaskButton == null) break lookup;

        missingId = R.id.task4Button;
        Button fourthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (fourthTaskButton == null) break lookup;

        missingId = R.id.task5Button;
        Button fifthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (fifthTaskButton == null) break lookup;

        missingId = R.id.task6Button;
        Button sixthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (sixthTaskButton == null) break lookup;

        missingId = R.id.task7Button;
        Button seventhTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (seventhTaskButton == null) break lookup;

        missingId = R.id.task8Button;
        Button eighthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (eighthTaskButton == null) break lookup;

        missingId = R.id.task9Button;
        Button ninthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (ninthTaskButton == null) break lookup;

        missingId = R.id.task10Button;
        Button tenthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (tenthTaskButton == null) break lookup;

        missingId = R.id.task11Button;
        Button eleventhTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (eleventhTaskButton == null) break lookup;

        missingId = R.id.task12Button;
        Button twelfthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (twelfthTaskButton == null) break lookup;

        missingId = R.id.task13Button;
        Button thirteenthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (thirteenthTaskButton == null) break lookup;

        missingId = R.id.task14Button;
        Button fourteenthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (fourteenthTaskButton == null) break lookup;

        missingId = R.id.task15Button;
        Button fifteenthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (fifteenthTaskButton == null) break lookup;

        missingId = R.id.task16Button;
        Button sixteenthTaskButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (sixteenthTaskButton == null) break lookup;

        missingId = R.id.btnReset;
        Button backButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (backButton == null) break lookup;

        missingId = R.id.calculateButton;
        Button calculateButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (calculateButton == null) break lookup;

        missingId = R.id.restartButton;
        Button restartButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (restartButton == null) break lookup;

        missingId = R.id.introCard;
        CardView introCard = (CardView) ViewBindings.findChildViewById(view, missingId);
        if (introCard == null) break lookup;

        missingId = R.id.resultCard;
        CardView resultCard = (CardView) ViewBindings.findChildViewById(view, missingId);
        if (resultCard == null) break lookup;

        // These two cards and the space below are only checked for presence; they are not passed
        // to the binding.
        missingId = R.id.card_0106;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.card_0109;
        if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException here even if every later view exists.
        ConstraintLayout root = (ConstraintLayout) view;

        missingId = R.id.resultValueText;
        TextView resultValueText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (resultValueText == null) break lookup;

        missingId = R.id.space_0371;
        if ((Space) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

        missingId = R.id.firstSampleInput;
        TextInputEditText firstSampleInput = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
        if (firstSampleInput == null) break lookup;

        missingId = R.id.secondSampleInput;
        TextInputEditText secondSampleInput = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
        if (secondSampleInput == null) break lookup;

        missingId = R.id.introText;
        TextView introText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (introText == null) break lookup;

        missingId = R.id.sampleTitleText;
        TextView sampleTitleText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (sampleTitleText == null) break lookup;

        missingId = R.id.resultTitleText;
        TextView resultTitleText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (resultTitleText == null) break lookup;

        missingId = R.id.resultSubtitleText;
        TextView resultSubtitleText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (resultSubtitleText == null) break lookup;

        missingId = R.id.firstResultLabel;
        TextView firstResultLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (firstResultLabel == null) break lookup;

        missingId = R.id.secondResultLabel;
        TextView secondResultLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (secondResultLabel == null) break lookup;

        missingId = R.id.thirdResultLabel;
        TextView thirdResultLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (thirdResultLabel == null) break lookup;

        missingId = R.id.selectedTaskText;
        TextView selectedTaskText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (selectedTaskText == null) break lookup;

        missingId = R.id.labelLayout;
        TextInputLayout labelLayout = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
        if (labelLayout == null) break lookup;

        missingId = R.id.secondSampleLayout;
        TextInputLayout secondSampleLayout = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
        if (secondSampleLayout == null) break lookup;

        missingId = R.id.firstSampleLayout;
        TextInputLayout firstSampleLayout = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
        if (firstSampleLayout == null) break lookup;

        missingId = R.id.resultUnitText;
        TextView resultUnitText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (resultUnitText == null) break lookup;

        // Arguments are positional, so their order must match the binding constructor's
        // parameters. Many are Buttons or TextViews, so a swap would compile but wire the wrong
        // views.
        binding = new ActivityTaskTypesBinding(root, summaryText,
                labelInput, stepText, firstTaskButton, secondTaskButton, thirdTaskButton,
                fourthTaskButton, fifthTaskButton, sixthTaskButton, seventhTaskButton,
                eighthTaskButton, ninthTaskButton, tenthTaskButton, eleventhTaskButton,
                twelfthTaskButton, thirteenthTaskButton, fourteenthTaskButton, fifteenthTaskButton,
                sixteenthTaskButton, backButton, calculateButton, restartButton,
                introCard, resultCard, resultValueText, firstSampleInput, secondSampleInput,
                introText, sampleTitleText, resultTitleText, resultSubtitleText, firstResultLabel,
                secondResultLabel, thirdResultLabel, selectedTaskText, labelLayout,
                secondSampleLayout, firstSampleLayout, resultUnitText);

        setContentView(root);
    }

    // Binding is still null here only after a break, and missingId then names the view that was
    // not found.
    if (binding == null)
    {
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Up navigation is enabled only when an action bar exists.
    if (getSupportActionBar() != null)
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    // Must be set before any handler runs, because showStepTwo and showValidationError log through
    // it.
    analytics = FirebaseAnalytics.getInstance(this);

    // Both calls are needed for an empty start. hideFieldGroup hides resultCard, which
    // hideResultGroup leaves alone.
    hideFieldGroup();
    hideResultGroup();

    // The step text, selected-task text and back button start hidden.
    binding.stepText.setVisibility(View.GONE);
    binding.selectedTaskText.setVisibility(View.GONE);
    binding.backButton.setVisibility(View.GONE);

    // Preferences come from the application context with the same file name as
    // SunlightShadeComparator, so the "metric" key is shared.
    preferences = getApplication()
            .getApplicationContext()
            .getSharedPreferences(
                    getString(R.string.prefs_file),
                    MODE_PRIVATE);

    getSupportActionBar().setTitle(R.string.task_types_title);

    // Every task button does the same thing and none records which task was picked; each just
    // enters the input step.
    binding.tenthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.eleventhTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.firstTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.twelfthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.thirteenthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.fourteenthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.fifteenthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.sixteenthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.secondTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.thirdTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.fourthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.fifthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.sixthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.seventhTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.eighthTaskButton.setOnClickListener(view1 -> showStepTwo());

    binding.ninthTaskButton.setOnClickListener(view1 -> showStepTwo());

    // Parses both samples and shows their sum and mean. On a parse failure it shows the validation
    // error and leaves the counts and result views unchanged.
    binding.calculateButton.setOnClickListener(view1 -> {
        try
        {
            // String.valueOf turns a null Editable into "null", which fails to parse like empty or
            // non-numeric text. parseFloat trims surrounding whitespace and also accepts forms
            // such as "1e3" or "NaN".
            firstValue = Float.parseFloat(String.valueOf(binding.firstSampleInput.getText()));
            // If this parse fails, firstValue keeps the number just parsed on the line above.
            secondValue = Float.parseFloat(String.valueOf(binding.secondSampleInput.getText()));
        }
        catch (NumberFormatException e)
        {
            // The field group stays visible, so the user can correct the inputs and press
            // calculate again.
            showValidationError();

            return;
        }

        // Counts record that each value now holds one parsed sample.
        firstCount = 1;
        secondCount = 1;

        // For example, 3.5 and 4.5 give a mean of 4.0.
        float averageValue = (firstValue + secondValue) / 2.0f;

        // summaryText gets the sum and resultValueText the mean, both via String.valueOf, so whole
        // numbers keep ".0". For example, 3.5 and 4.5 show "8.0" and "4.0".
        binding.summaryText.setText(String.valueOf(firstValue + secondValue));
        binding.resultValueText.setText(String.valueOf(averageValue));

        // Order matters here. hideFieldGroup hides resultCard, so showResultGroup must run after
        // it to show the card again.
        hideFieldGroup();
        showResultGroup();
    });

    // Resets stored values and counts, empties both sample inputs, and returns to the input step.
    binding.restartButton.setOnClickListener(view1 -> {
        firstValue = 0.0f;
        firstCount = 0;

        secondValue = 0.0f;
        secondCount = 0;

        // labelInput is not cleared, so its text survives a restart.
        binding.firstSampleInput.setText("");
        binding.secondSampleInput.setText("");

        // hideFieldGroup is needed after hideResultGroup because only it hides resultCard.
        // showStepTwo then reveals the inputs again and logs another STEP2 event.
        hideResultGroup();
        hideFieldGroup();
        showStepTwo();
    });

    binding.backButton.setOnClickListener(view1 -> {
        // Delegates to the activity's default back handling.
        onBackPressed();
    });
}

/**
 * Logs an ERROR / VALIDATE_DATA select_content event and zeroes both result texts. It then shows
 * the invalid_values notice anchored to the first sample input. Group visibility is left as it
 * was.
 */
public final void showValidationError()
{
    Bundle bundle = new Bundle();
    bundle.putString("content_type", "ERROR");
    bundle.putString("item_id", "VALIDATE_DATA");
    analytics.logEvent("select_content", bundle);

    binding.summaryText.setText("0");
    binding.resultValueText.setText("0");

    NoticeBar.make(
            binding.firstSampleInput,
            binding.firstSampleInput.getResources().getText(R.string.invalid_values),
            -1)
            .show();
}

/**
 * Picks the input hints, logs a STEP2 event and swaps the intro for the sample fields and
 * calculate button. Both task buttons and restart call it.
 */
public final void showStepTwo()
{
    // A "metric" value of 1 selects the _ft hint strings. Any other value, including the default 0
    // when the key is absent, selects the plain width and length hints.
    if (preferences.getInt("metric", 0) == 1)
    {
        binding.firstSampleLayout
                .setHint(
                        (CharSequence) getResources()
                                .getString(R.string.input_width_ft));

        binding.secondSampleLayout
                .setHint(
                        (CharSequence) getResources()
                                .getString(R.string.input_length_ft));
    }
    else
    {
        binding.firstSampleLayout
                .setHint(
                        (CharSequence) getResources()
                                .getString(R.string.input_width));

        binding.secondSampleLayout
                .setHint(
                        (CharSequence) getResources()
                                .getString(R.string.input_length));
    }

    // Logged on every call, so a restart counts as another STEP2 event.
    Bundle bundle = new Bundle();
    bundle.putString("content_type", "BUTTON");
    bundle.putString("item_id", "STEP2");
    analytics.logEvent("select_content", bundle);

    // Restart also passes through here, so the intro stays hidden after the first task pick.
    binding.introText.setVisibility(View.GONE);
    binding.introCard.setVisibility(View.GONE);

    // Both each TextInputLayout and its inner input are made visible, mirroring what
    // hideFieldGroup hides.
    binding.sampleTitleText.setVisibility(View.VISIBLE);
    binding.firstSampleLayout.setVisibility(View.VISIBLE);
    binding.secondSampleLayout.setVisibility(View.VISIBLE);
    binding.secondSampleInput.setVisibility(View.VISIBLE);
    binding.firstSampleInput.setVisibility(View.VISIBLE);
    binding.calculateButton.setVisibility(View.VISIBLE);
}

/**
 * Shows resultCard along with the eleven views hideResultGroup hides. This includes labelInput and
 * labelLayout, so the label field appears only together with results.
 */
public final void showResultGroup()
{
    binding.resultCard.setVisibility(View.VISIBLE);
    binding.resultTitleText.setVisibility(View.VISIBLE);
    binding.resultSubtitleText.setVisibility(View.VISIBLE);
    binding.firstResultLabel.setVisibility(View.VISIBLE);
    binding.secondResultLabel.setVisibility(View.VISIBLE);
    binding.thirdResultLabel.setVisibility(View.VISIBLE);
    binding.summaryText.setVisibility(View.VISIBLE);
    binding.resultValueText.setVisibility(View.VISIBLE);
    binding.resultUnitText.setVisibility(View.VISIBLE);
    binding.labelInput.setVisibility(View.VISIBLE);
    binding.labelLayout.setVisibility(View.VISIBLE);
    binding.restartButton.setVisibility(View.VISIBLE);
}

/**
 * Hides the sample inputs, their layouts and the calculate button, and also resultCard, which
 * hideResultGroup does not touch.
 */
public final void hideFieldGroup()
{
    binding.sampleTitleText.setVisibility(View.GONE);
    binding.firstSampleLayout.setVisibility(View.GONE);
    binding.secondSampleInput.setVisibility(View.GONE);
    binding.secondSampleLayout.setVisibility(View.GONE);
    binding.firstSampleInput.setVisibility(View.GONE);
    binding.calculateButton.setVisibility(View.GONE);
    binding.resultCard.setVisibility(View.GONE);
}

/**
 * Leaves resultCard visible. Callers pair this with hideFieldGroup when the card must also
 * disappear.
 */
public final void hideResultGroup()
{
    binding.resultTitleText.setVisibility(View.GONE);
    binding.resultSubtitleText.setVisibility(View.GONE);
    binding.firstResultLabel.setVisibility(View.GONE);
    binding.secondResultLabel.setVisibility(View.GONE);
    binding.thirdResultLabel.setVisibility(View.GONE);
    binding.summaryText.setVisibility(View.GONE);
    binding.resultValueText.setVisibility(View.GONE);
    binding.resultUnitText.setVisibility(View.GONE);
    binding.labelInput.setVisibility(View.GONE);
    binding.labelLayout.setVisibility(View.GONE);
    binding.restartButton.setVisibility(View.GONE);
}
}
