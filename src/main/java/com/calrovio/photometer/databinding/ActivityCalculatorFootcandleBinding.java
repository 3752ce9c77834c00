/*
 * Stores the footcandle converter's views, each in a final field set once by the constructor, so
 * the activity reaches the lux and foot-candle buttons, the convert button, the input and the two
 * output texts without id lookups. getRoot returns the ConstraintLayout that was passed in.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_calculator_footcandle. */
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

    /**
     * Every parameter goes to the field of the same name with no aliasing. The three Buttons are
     * adjacent and share a type, so their argument order decides which one is which.
     */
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
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
