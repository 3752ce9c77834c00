package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_calculator_footcandle. c, d, e and f are the convert button, the input, the
 * result and the unit text.
 */
public final class ActivityCalculatorFootcandleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button luxButton;
    @NonNull
    public final Button footCandleButton;
    @NonNull
    public final Button convertButton;
    @NonNull
    public final EditText valueInput;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final Button c;
    @NonNull
    public final EditText d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;

    public ActivityCalculatorFootcandleBinding(@NonNull ConstraintLayout rootView, @NonNull Button luxButton,
            @NonNull Button footCandleButton, @NonNull Button convertButton, @NonNull EditText valueInput,
            @NonNull TextView resultText, @NonNull TextView unitText) {
        this.rootView = rootView;
        this.luxButton = luxButton;
        this.footCandleButton = footCandleButton;
        this.convertButton = convertButton;
        this.valueInput = valueInput;
        this.resultText = resultText;
        this.unitText = unitText;
        this.c = convertButton;
        this.d = valueInput;
        this.e = resultText;
        this.f = unitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
