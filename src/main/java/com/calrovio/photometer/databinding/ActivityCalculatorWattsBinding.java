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
 * Views of activity_calculator_watts. m, n and o are the subject, input-type and efficiency
 * spinners; firstUnit, secondUnit, valueInput, areaInput and resultText name q, d, e, p and l.
 */
public final class ActivityCalculatorWattsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final TextView a;
    @NonNull public final Button b;
    @NonNull public final Button c;
    @NonNull public final Button d;
    @NonNull public final EditText e;
    @NonNull public final TextView f;
    @NonNull public final TextView g;
    @NonNull public final EditText h;
    @NonNull public final EditText i;
    @NonNull public final EditText j;
    @NonNull public final TextView k;
    @NonNull public final TextView l;
    @NonNull public final Spinner m;
    @NonNull public final Spinner n;
    @NonNull public final Spinner o;
    @NonNull public final EditText p;
    @NonNull public final TextView q;
    @NonNull public final TextView r;
    @NonNull public final TextView firstUnit;
    @NonNull public final TextView secondUnit;
    @NonNull public final EditText valueInput;
    @NonNull public final EditText areaInput;
    @NonNull public final TextView resultText;

    private ActivityCalculatorWattsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        a = find(rootView, R.id.distanceUnitLabel);
        b = find(rootView, R.id.metricButton2);
        c = find(rootView, R.id.systemButton);
        d = find(rootView, R.id.calcActionButton);
        e = find(rootView, R.id.areaField);
        f = find(rootView, R.id.primaryLabel);
        g = find(rootView, R.id.radiusLabel);
        h = find(rootView, R.id.radiusInput);
        i = find(rootView, R.id.secondaryInput);
        j = find(rootView, R.id.primaryInput);
        k = find(rootView, R.id.resultUnitLabel);
        l = find(rootView, R.id.calcResultText);
        m = find(rootView, R.id.unitSpinner2);
        n = find(rootView, R.id.modeSpinner2);
        o = find(rootView, R.id.efficiencySpinner);
        p = find(rootView, R.id.extraInput);
        q = find(rootView, R.id.unitLabel);
        r = find(rootView, R.id.secondaryLabel);
        firstUnit = q;
        secondUnit = d;
        valueInput = e;
        areaInput = p;
        resultText = l;
    }

    /** The view with this id; a missing one fails with its resource name. */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static ActivityCalculatorWattsBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityCalculatorWattsBinding((ConstraintLayout) inflater.inflate(R.layout.activity_calculator_watts, null, false));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
