/*
 * Stores the fishkeeping tool's inputs, outputs and unit spinner in public final fields assigned
 * once by the constructor. It has no getRoot and does not implement ViewBinding, and it exposes
 * only these seven fields.
 */
package com.calrovio.photometer.databinding;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_fishkeeping_tool that FishkeepingTool and its watchers use, each set once
 * in the constructor.
 */
public final class ActivityFishkeepingToolBinding {

    @NonNull
    public final EditText khInput;

    @NonNull
    public final EditText volumeInput;

    @NonNull
    public final TextView scaledAmountText;

    @NonNull
    public final TextView rangeText;

    @NonNull
    public final Spinner unitSpinner;

    @NonNull
    public final EditText co2AmountInput;

    @NonNull
    public final EditText co2Input;

    /**
     * Each view parameter maps to the field of the same name. khInput and volumeInput, and
     * co2AmountInput and co2Input, are same-typed pairs whose argument order decides their role.
     */
    public ActivityFishkeepingToolBinding(@NonNull ConstraintLayout rootView,
        @NonNull EditText khInput, @NonNull EditText volumeInput,
        @NonNull TextView scaledAmountText, @NonNull TextView rangeText,
        @NonNull Spinner unitSpinner, @NonNull EditText co2AmountInput,
        @NonNull EditText co2Input) {
        this.khInput = khInput;
        this.volumeInput = volumeInput;
        this.scaledAmountText = scaledAmountText;
        this.rangeText = rangeText;
        this.unitSpinner = unitSpinner;
        this.co2AmountInput = co2AmountInput;
        this.co2Input = co2Input;
    }
}
