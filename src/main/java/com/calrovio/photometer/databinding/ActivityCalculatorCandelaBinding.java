/*
 * Holds the views of the candela calculator screen so callers reach them through fields instead of
 * id lookups. The constructor stores views that were already built, each once, and getRoot hands
 * back the layout root for the activity to show. Two fields are not separate views: candelaLabel
 * and illuminanceLabel point at the same objects as secondActionButton and unitLabel.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_calculator_candela. The compute button also shows the candela caption
 * (candelaLabel) and the unit label the illuminance caption (illuminanceLabel).
 */
public final class ActivityCalculatorCandelaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button unitButton;
    @NonNull
    public final Button firstActionButton;
    @NonNull
    public final Button secondActionButton;
    @NonNull
    public final TextView candelaLabel;
    @NonNull
    public final EditText valueInput;
    @NonNull
    public final EditText distanceInput;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final Spinner conversionSpinner;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final TextView illuminanceLabel;

    /**
     * Parameter names differ from the fields: firstInput and secondInput become valueInput and
     * distanceInput, and outputText becomes resultText, so swapping the two EditText arguments
     * swaps which one the screen reads as the value and which as the distance.
     */
    public ActivityCalculatorCandelaBinding(@NonNull ConstraintLayout rootView, @NonNull Button unitButton,
            @NonNull Button firstActionButton, @NonNull Button secondActionButton, @NonNull EditText firstInput,
            @NonNull EditText secondInput, @NonNull TextView outputText, @NonNull Spinner conversionSpinner,
            @NonNull TextView unitLabel) {
        this.rootView = rootView;
        this.unitButton = unitButton;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        // A Button is a TextView, so this assignment compiles, and any text written through
        // candelaLabel appears on secondActionButton.
        this.candelaLabel = secondActionButton;
        this.valueInput = firstInput;
        this.distanceInput = secondInput;
        this.resultText = outputText;
        this.conversionSpinner = conversionSpinner;
        this.unitLabel = unitLabel;
        // This is the same object as unitLabel, so setting the illuminance caption overwrites the
        // unit caption, and the reverse.
        this.illuminanceLabel = unitLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
