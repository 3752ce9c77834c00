/*
 * Keeps the exposure calculator's views in final fields that the constructor assigns once from
 * views supplied by the caller, and getRoot gives the activity the ConstraintLayout to display.
 * Each field holds its own parameter, with no view stored under two names.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_calculator_exposure: aperture and shutter inputs, the ISO stepper, and the EV
 * before and after the ISO adjustment.
 */
public final class ActivityCalculatorExposureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button calculateButton;
    @NonNull
    public final EditText apertureInput;
    @NonNull
    public final EditText shutterInput;
    @NonNull
    public final Button isoUpButton;
    @NonNull
    public final Button isoDownButton;
    @NonNull
    public final TextView isoText;
    @NonNull
    public final TextView baseEvText;
    @NonNull
    public final TextView evText;

    /**
     * Parameter names differ from the fields: valueInput and secondInput become apertureInput and
     * shutterInput, and resultText and detailText become baseEvText and evText. Because the two
     * EditTexts and the three TextViews share types, a misordered call still compiles and binds
     * the wrong roles.
     */
    public ActivityCalculatorExposureBinding(@NonNull ConstraintLayout rootView, @NonNull Button calculateButton,
            @NonNull EditText valueInput, @NonNull EditText secondInput, @NonNull Button isoUpButton,
            @NonNull Button isoDownButton, @NonNull TextView isoText, @NonNull TextView resultText,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.calculateButton = calculateButton;
        this.apertureInput = valueInput;
        this.shutterInput = secondInput;
        this.isoUpButton = isoUpButton;
        this.isoDownButton = isoDownButton;
        this.isoText = isoText;
        this.baseEvText = resultText;
        this.evText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
