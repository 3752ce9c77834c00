/*
 * Holds the task types screen's views as public final fields, each assigned once in the
 * constructor from the argument of the same name. The class does no lookups of its own, so the
 * caller must find every view before building it, and readers use the fields directly.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_task_types that TaskTypesActivity passes in, each set once in the
 * constructor.
 */
public final class ActivityTaskTypesBinding {

    @NonNull
    public final TextView summaryText;

    /**
     * This is a TextInputEditText, so getText() returns an Editable that needs toString() before
     * its text can be parsed.
     */
    @NonNull
    public final TextInputEditText labelInput;

    @NonNull
    public final TextView stepText;

    /**
     * Sixteen task buttons follow, named first through sixteenth. Their constructor arguments come
     * in the same order, so the nth argument after stepText becomes the nth task button.
     */
    @NonNull
    public final Button firstTaskButton;

    @NonNull
    public final Button secondTaskButton;

    @NonNull
    public final Button thirdTaskButton;

    @NonNull
    public final Button fourthTaskButton;

    @NonNull
    public final Button fifthTaskButton;

    @NonNull
    public final Button sixthTaskButton;

    @NonNull
    public final Button seventhTaskButton;

    @NonNull
    public final Button eighthTaskButton;

    @NonNull
    public final Button ninthTaskButton;

    @NonNull
    public final Button tenthTaskButton;

    @NonNull
    public final Button eleventhTaskButton;

    @NonNull
    public final Button twelfthTaskButton;

    @NonNull
    public final Button thirteenthTaskButton;

    @NonNull
    public final Button fourteenthTaskButton;

    @NonNull
    public final Button fifteenthTaskButton;

    @NonNull
    public final Button sixteenthTaskButton;

    /**
     * backButton, calculateButton and restartButton come straight after the sixteenth task button
     * in the constructor. All are Buttons, so only their position tells them apart from it.
     */
    @NonNull
    public final Button backButton;

    @NonNull
    public final Button calculateButton;

    @NonNull
    public final Button restartButton;

    /**
     * The two CardViews are separate fields, and passing introCard and resultCard in swapped order
     * still compiles.
     */
    @NonNull
    public final CardView introCard;

    @NonNull
    public final CardView resultCard;

    @NonNull
    public final TextView resultValueText;

    /**
     * The sample inputs are declared first and then second, and are passed in that order.
     */
    @NonNull
    public final TextInputEditText firstSampleInput;

    @NonNull
    public final TextInputEditText secondSampleInput;

    @NonNull
    public final TextView introText;

    @NonNull
    public final TextView sampleTitleText;

    @NonNull
    public final TextView resultTitleText;

    @NonNull
    public final TextView resultSubtitleText;

    /**
     * There are three result labels, numbered like the task buttons, passed in the order first,
     * second, third.
     */
    @NonNull
    public final TextView firstResultLabel;

    @NonNull
    public final TextView secondResultLabel;

    @NonNull
    public final TextView thirdResultLabel;

    @NonNull
    public final TextView selectedTaskText;

    /**
     * These three layouts are passed in the order label, second sample, then first sample. That
     * differs from the first-then-second order of the sample inputs above, so a caller must follow
     * the parameter list rather than the numbering.
     */
    @NonNull
    public final TextInputLayout labelLayout;

    @NonNull
    public final TextInputLayout secondSampleLayout;

    @NonNull
    public final TextInputLayout firstSampleLayout;

    @NonNull
    public final TextView resultUnitText;

    /**
     * The rootView argument comes first. The remaining thirty-nine arguments follow the field
     * order, and each is assigned to the field of the same name.
     */
    public ActivityTaskTypesBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView summaryText,
        @NonNull TextInputEditText labelInput,
        @NonNull TextView stepText,
        @NonNull Button firstTaskButton,
        @NonNull Button secondTaskButton,
        @NonNull Button thirdTaskButton,
        @NonNull Button fourthTaskButton,
        @NonNull Button fifthTaskButton,
        @NonNull Button sixthTaskButton,
        @NonNull Button seventhTaskButton,
        @NonNull Button eighthTaskButton,
        @NonNull Button ninthTaskButton,
        @NonNull Button tenthTaskButton,
        @NonNull Button eleventhTaskButton,
        @NonNull Button twelfthTaskButton,
        @NonNull Button thirteenthTaskButton,
        @NonNull Button fourteenthTaskButton,
        @NonNull Button fifteenthTaskButton,
        @NonNull Button sixteenthTaskButton,
        @NonNull Button backButton,
        @NonNull Button calculateButton,
        @NonNull Button restartButton,
        @NonNull CardView introCard,
        @NonNull CardView resultCard,
        @NonNull TextView resultValueText,
        @NonNull TextInputEditText firstSampleInput,
        @NonNull TextInputEditText secondSampleInput,
        @NonNull TextView introText,
        @NonNull TextView sampleTitleText,
        @NonNull TextView resultTitleText,
        @NonNull TextView resultSubtitleText,
        @NonNull TextView firstResultLabel,
        @NonNull TextView secondResultLabel,
        @NonNull TextView thirdResultLabel,
        @NonNull TextView selectedTaskText,
        @NonNull TextInputLayout labelLayout,
        @NonNull TextInputLayout secondSampleLayout,
        @NonNull TextInputLayout firstSampleLayout,
        @NonNull TextView resultUnitText) {
        // Assignments run in parameter order. Since the fields are final, each must be set exactly
        // once here, and leaving one out would not compile.
        this.summaryText = summaryText;
        this.labelInput = labelInput;
        this.stepText = stepText;
        this.firstTaskButton = firstTaskButton;
        this.secondTaskButton = secondTaskButton;
        this.thirdTaskButton = thirdTaskButton;
        this.fourthTaskButton = fourthTaskButton;
        this.fifthTaskButton = fifthTaskButton;
        this.sixthTaskButton = sixthTaskButton;
        this.seventhTaskButton = seventhTaskButton;
        this.eighthTaskButton = eighthTaskButton;
        this.ninthTaskButton = ninthTaskButton;
        this.tenthTaskButton = tenthTaskButton;
        this.eleventhTaskButton = eleventhTaskButton;
        this.twelfthTaskButton = twelfthTaskButton;
        this.thirteenthTaskButton = thirteenthTaskButton;
        this.fourteenthTaskButton = fourteenthTaskButton;
        this.fifteenthTaskButton = fifteenthTaskButton;
        this.sixteenthTaskButton = sixteenthTaskButton;
        this.backButton = backButton;
        this.calculateButton = calculateButton;
        this.restartButton = restartButton;
        this.introCard = introCard;
        this.resultCard = resultCard;
        this.resultValueText = resultValueText;
        this.firstSampleInput = firstSampleInput;
        this.secondSampleInput = secondSampleInput;
        this.introText = introText;
        this.sampleTitleText = sampleTitleText;
        this.resultTitleText = resultTitleText;
        this.resultSubtitleText = resultSubtitleText;
        this.firstResultLabel = firstResultLabel;
        this.secondResultLabel = secondResultLabel;
        this.thirdResultLabel = thirdResultLabel;
        this.selectedTaskText = selectedTaskText;
        this.labelLayout = labelLayout;
        this.secondSampleLayout = secondSampleLayout;
        this.firstSampleLayout = firstSampleLayout;
        this.resultUnitText = resultUnitText;
    }
}
