/*
 * Collects the lumen calculator's seventeen views into final public fields, each assigned once, in
 * parameter order, by the constructor from views the caller has already inflated or found. getRoot
 * returns the ConstraintLayout root so the activity can pass it to setContentView. Parameters of
 * the same type, such as the five EditTexts and the several TextViews, can be swapped without a
 * compile error, so the argument order alone decides which field names which widget.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_calculator_lumen. */
public final class ActivityCalculatorLumenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView distanceUnitLabel;
    @NonNull
    public final Button metricButton;
    @NonNull
    public final Button systemButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final EditText resultField;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView radiusLabel;
    @NonNull
    public final EditText radiusInput;
    @NonNull
    public final EditText secondaryInput;
    @NonNull
    public final EditText primaryInput;
    @NonNull
    public final TextView resultUnitLabel;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final Spinner unitSpinner;
    @NonNull
    public final Spinner modeSpinner;
    @NonNull
    public final EditText extraInput;
    @NonNull
    public final TextView metricLabel;
    @NonNull
    public final TextView secondaryLabel;

    /**
     * Each parameter is stored under the field of the same name and none is stored twice, so all
     * seventeen fields are distinct views as long as the caller passes distinct ones.
     */
    public ActivityCalculatorLumenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distanceUnitLabel,
            @NonNull Button metricButton, @NonNull Button systemButton, @NonNull Button actionButton,
            @NonNull EditText resultField, @NonNull TextView primaryLabel, @NonNull TextView radiusLabel,
            @NonNull EditText radiusInput, @NonNull EditText secondaryInput, @NonNull EditText primaryInput,
            @NonNull TextView resultUnitLabel, @NonNull TextView captionText, @NonNull Spinner unitSpinner,
            @NonNull Spinner modeSpinner, @NonNull EditText extraInput, @NonNull TextView metricLabel,
            @NonNull TextView secondaryLabel) {
        this.rootView = rootView;
        this.distanceUnitLabel = distanceUnitLabel;
        this.metricButton = metricButton;
        this.systemButton = systemButton;
        this.actionButton = actionButton;
        this.resultField = resultField;
        this.primaryLabel = primaryLabel;
        this.radiusLabel = radiusLabel;
        this.radiusInput = radiusInput;
        this.secondaryInput = secondaryInput;
        this.primaryInput = primaryInput;
        this.resultUnitLabel = resultUnitLabel;
        this.captionText = captionText;
        this.unitSpinner = unitSpinner;
        this.modeSpinner = modeSpinner;
        this.extraInput = extraInput;
        this.metricLabel = metricLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call, since the binding keeps no other state.
        return rootView;
    }
}
