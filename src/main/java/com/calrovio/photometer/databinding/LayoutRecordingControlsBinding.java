package com.calrovio.photometer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Exposes only the root container as a field.
 */
public final class LayoutRecordingControlsBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the root as given. Unlike bind(), this path runs no child checks.
     */
    public LayoutRecordingControlsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Verifies that every required child view exists; throws naming the first missing one.
    @NonNull
    public static LayoutRecordingControlsBinding bind(@NonNull View rootView) {
        // Holds the ID under test. After a break it still names the failing view, which the error
        // message below relies on.
        int id;
// Every failed check breaks out of this block. Falling through to its end is the only way a
// binding is returned.
missingId:
        {
            // Checks run in this order and stop at the first null lookup, so only the earliest
            // missing view is reported even when several are absent. A view of the wrong class at
            // an ID throws ClassCastException at its cast instead of being reported as missing.
            id = 2131361877;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131361927;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131361929;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131361953;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131361961;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131361963;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131361965;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131361968;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131361970;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362068;
            if ((MaterialCardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362078;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362080;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362102;
            // Containers are required as well as interactive views. This ChipGroup and two
            // LinearLayouts must be present too.
            if ((ChipGroup) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362144;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362267;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362283;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362289;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362405;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362407;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362414;
            if ((ProgressBar) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362417;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362418;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362425;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362427;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362429;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362430;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362431;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362496;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362498;
            if ((NumberPicker) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362499;
            if ((NumberPicker) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362501;
            if ((NumberPicker) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362589;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362605;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362607;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362632;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362633;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362715;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362722;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362723;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // These two IDs are checked out of ascending order. Reordering changes which one is
            // named when both are missing.
            id = 2131362735;
            if ((SwitchCompat) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362732;
            if ((SwitchCompat) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362775;
            if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362830;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362860;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363027;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363028;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363029;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363030;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363031;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363032;
            if ((SwitchCompat) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout. Any other View class
            // throws ClassCastException here, even after every child check has passed.
            return new LayoutRecordingControlsBinding((ConstraintLayout) rootView);
        }
        // getResourceName throws Resources.NotFoundException when the ID has no resource entry,
        // and that replaces the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, so callers of bind() are not forced to
        // handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
