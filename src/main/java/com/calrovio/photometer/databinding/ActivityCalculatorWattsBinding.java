/*
 * Builds the watts calculator's bindings by inflating activity_calculator_watts and then looking
 * up each view by its id, rather than receiving ready-made views. inflate is the only way in,
 * since the constructor is private; it creates the root with no parent, and the constructor calls
 * find once per id. The first id not found stops construction with a NullPointerException naming
 * that id's resource, so no partly built binding is returned. Five more fields are copied from
 * fields already found and add no lookups.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;

/**
 * Views of activity_calculator_watts, named by their ids; firstUnit, secondUnit, valueInput,
 * areaInput and resultText are other names of unitLabel, calcActionButton, areaField, extraInput and
 * calcResultText.
 */
public final class ActivityCalculatorWattsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final TextView distanceUnitLabel;
    @NonNull public final Button metricButton2;
    @NonNull public final Button systemButton;
    @NonNull public final Button calcActionButton;
    @NonNull public final EditText areaField;
    @NonNull public final TextView primaryLabel;
    @NonNull public final TextView radiusLabel;
    @NonNull public final EditText radiusInput;
    @NonNull public final EditText secondaryInput;
    @NonNull public final EditText primaryInput;
    @NonNull public final TextView resultUnitLabel;
    @NonNull public final TextView calcResultText;
    @NonNull public final Spinner unitSpinner2;
    @NonNull public final Spinner modeSpinner2;
    @NonNull public final Spinner efficiencySpinner;
    @NonNull public final EditText extraInput;
    @NonNull public final TextView unitLabel;
    @NonNull public final TextView secondaryLabel;
    @NonNull public final TextView firstUnit;
    @NonNull public final TextView secondUnit;
    @NonNull public final EditText valueInput;
    @NonNull public final EditText areaInput;
    @NonNull public final TextView resultText;

    /**
     * Each find searches the views under the inflated root. When several ids are missing, only the
     * first one in this order is reported.
     */
    private ActivityCalculatorWattsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        distanceUnitLabel = find(rootView, R.id.distanceUnitLabel);
        metricButton2 = find(rootView, R.id.metricButton2);
        systemButton = find(rootView, R.id.systemButton);
        calcActionButton = find(rootView, R.id.calcActionButton);
        areaField = find(rootView, R.id.areaField);
        primaryLabel = find(rootView, R.id.primaryLabel);
        radiusLabel = find(rootView, R.id.radiusLabel);
        radiusInput = find(rootView, R.id.radiusInput);
        secondaryInput = find(rootView, R.id.secondaryInput);
        primaryInput = find(rootView, R.id.primaryInput);
        resultUnitLabel = find(rootView, R.id.resultUnitLabel);
        calcResultText = find(rootView, R.id.calcResultText);
        unitSpinner2 = find(rootView, R.id.unitSpinner2);
        modeSpinner2 = find(rootView, R.id.modeSpinner2);
        efficiencySpinner = find(rootView, R.id.efficiencySpinner);
        extraInput = find(rootView, R.id.extraInput);
        unitLabel = find(rootView, R.id.unitLabel);
        secondaryLabel = find(rootView, R.id.secondaryLabel);
        // These five copies must come after the lookups they read; placed earlier they would read
        // blank final fields, which Java rejects at compile time.
        firstUnit = unitLabel;
        // secondUnit is declared a TextView but holds the Button calcActionButton; a Button is a
        // TextView, so text set through secondUnit appears on that button.
        secondUnit = calcActionButton;
        valueInput = areaField;
        areaInput = extraInput;
        resultText = calcResultText;
    }

    /** The view with this id; a missing one fails with its resource name. */
    private static <T extends View> T find(View root, int id) {
        // findChildViewById searches the views under root and returns null when none matches. The
        // generic result is unchecked here, so a view of the wrong class fails at the caller's
        // assignment with a ClassCastException.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form, so the message
            // names the absent id; it throws Resources.NotFoundException if the id itself is
            // unknown.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static ActivityCalculatorWattsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false gives the root no layout params from
        // a parent. The cast needs the layout's top element to be a ConstraintLayout and throws
        // ClassCastException otherwise.
        return new ActivityCalculatorWattsBinding((ConstraintLayout) inflater.inflate(R.layout.activity_calculator_watts, null, false));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
