/*
 * Groups the views of the daylight estimator screen into final fields that the constructor fills
 * from views built elsewhere, and getRoot returns the layout root for the activity to show. The
 * eleven public view fields are backed by nine distinct views, because outdoorLuxInput shares its
 * EditText with luxInput and orientationSpinner shares its Spinner with glassTypeSpinner.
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
 * Views of activity_calculator_daylight_estimator. The inputs are, in id order, the distance from
 * the window, the window height, the outdoor lux and the window width; the spinner picks the glass.
 */
public final class ActivityCalculatorDaylightEstimatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button sensorButton;
    @NonNull
    public final EditText distanceInput;
    @NonNull
    public final EditText windowHeightInput;
    @NonNull
    public final EditText luxInput;
    @NonNull
    public final EditText outdoorLuxInput;
    @NonNull
    public final EditText windowWidthInput;
    @NonNull
    public final Spinner glassTypeSpinner;
    @NonNull
    public final Spinner orientationSpinner;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView qualityText;

    /**
     * firstInput, secondInput and lastInput map to distance, window height and window width, and
     * firstResult and secondResult become resultText and qualityText, so the argument order alone
     * decides each view's role.
     */
    public ActivityCalculatorDaylightEstimatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button closeButton, @NonNull Button sensorButton, @NonNull EditText firstInput,
            @NonNull EditText secondInput, @NonNull EditText luxInput, @NonNull EditText lastInput,
            @NonNull Spinner glassTypeSpinner, @NonNull TextView firstResult, @NonNull TextView secondResult) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.sensorButton = sensorButton;
        this.distanceInput = firstInput;
        this.windowHeightInput = secondInput;
        this.luxInput = luxInput;
        // Reading outdoorLuxInput or luxInput returns the same text, so one typed value serves
        // both names.
        this.outdoorLuxInput = luxInput;
        this.windowWidthInput = lastInput;
        this.glassTypeSpinner = glassTypeSpinner;
        // orientationSpinner is glassTypeSpinner, so its selection, adapter and listener are
        // shared, and setting one replaces what was set through the other.
        this.orientationSpinner = glassTypeSpinner;
        this.resultText = firstResult;
        this.qualityText = secondResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
