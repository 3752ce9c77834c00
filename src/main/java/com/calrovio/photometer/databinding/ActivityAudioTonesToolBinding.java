/*
 * Holds final references to two text labels and one button of a layout, which the constructor sets
 * once and nothing reassigns.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityAudioTonesToolBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * The rootView argument is not kept, and no field or getRoot method returns it, so callers
     * must hold the root view themselves.
     */
    public ActivityAudioTonesToolBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView firstLabel, @NonNull TextView secondLabel,
        @NonNull Button actionButton) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.actionButton = actionButton;
    }
}
