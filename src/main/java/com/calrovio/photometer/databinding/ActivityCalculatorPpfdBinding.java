/*
 * Wraps the PPFD calculator's views in final fields that the constructor sets once from views
 * supplied by the caller, and exposes the layout root through getRoot for the activity to display.
 * Besides the buttons, one input, a spinner and two labels, it keeps a CardView, detailsCard,
 * which can be shown, hidden or filled as a whole.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_calculator_ppfd. */
public final class ActivityCalculatorPpfdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button metricButton;
    @NonNull
    public final Button systemButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final EditText valueInput;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final Spinner modeSpinner;
    @NonNull
    public final TextView metricLabel;
    @NonNull
    public final CardView detailsCard;

    /**
     * Each argument goes to the field of the same name. The three Buttons and the two TextViews
     * share types, so swapping them in a call still compiles.
     */
    public ActivityCalculatorPpfdBinding(@NonNull ConstraintLayout rootView, @NonNull Button metricButton,
            @NonNull Button systemButton, @NonNull Button actionButton, @NonNull EditText valueInput,
            @NonNull TextView captionText, @NonNull Spinner modeSpinner, @NonNull TextView metricLabel,
            @NonNull CardView detailsCard) {
        this.rootView = rootView;
        this.metricButton = metricButton;
        this.systemButton = systemButton;
        this.actionButton = actionButton;
        this.valueInput = valueInput;
        this.captionText = captionText;
        this.modeSpinner = modeSpinner;
        this.metricLabel = metricLabel;
        this.detailsCard = detailsCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
