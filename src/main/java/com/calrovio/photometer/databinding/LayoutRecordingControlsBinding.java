/*
 * Checks that an inflated layout contains each expected child view with the expected class before
 * it wraps the layout's root. bind looks the ids up one at a time, in a fixed order, inside a
 * labeled block. The first absent id breaks out to code that throws NullPointerException naming
 * it. If every lookup succeeds, bind returns a binding that holds only the root. The child views
 * it finds are discarded, so callers get no typed references from it and must look up the children
 * themselves.
 */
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

import com.calrovio.photometer.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.shawnlin.numberpicker.NumberPicker;

public final class LayoutRecordingControlsBinding {

    /**
     * This is the only state kept: the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the root without any check. Only bind verifies the children.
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
        // Holds the id under test. When a check breaks out, it still holds the failing id, which
        // the code after the block turns into the message.
        int id;
// The block ends either at the return, when all checks pass, or at a break, so the lines after its
// closing brace run only when a view is missing.
missingId:
        {
            // Checks run in this order and stop at the first null, so the message names only the
            // earliest missing id. With both R.id.chip1 and R.id.count absent, it names chip1.
            id = R.id.solar_timer_start;
            // ViewBindings.findChildViewById returns null when no view under rootView has the id.
            // The cast has no effect on null, but a found view that is not a Button throws
            // ClassCastException instead.
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.H;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.M;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.chip1;
            // The six chip checks run before the check for R.id.rec_chip_group, so an absent chip
            // group is reported only when every chip is present.
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.chip10;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.chip2;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.chip30;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.chip5;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.chip60;
            if ((Chip) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.cprogrs;
            // Each cast sets the class that the found view must belong to. R.id.cprogrs must be a
            // MaterialCardView or a subclass of it.
            if ((MaterialCardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.solar_td_card;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.solar_ts_card;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_chip_group;
            if ((ChipGroup) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.edtH;
            // R.id.edtH must be a Button, and so must R.id.edtM further down. A view of any other
            // class under either id fails the cast.
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.S;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.colH;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.colM;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.colS;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.count;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.prgrsBar;
            if ((ProgressBar) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.avrgVal;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.maxVal;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.minVal;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.mdnVal;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.label;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.solar_timer_note;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tilx_txt;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_picker_row;
            // R.id.rec_picker_row must be a LinearLayout, and so must R.id.rec_countdown_row. A
            // ConstraintLayout or other ViewGroup under either id fails the cast.
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.numpickH;
            // The three picker ids must hold com.shawnlin.numberpicker.NumberPicker views, since
            // that is the class the cast names. An android.widget.NumberPicker would fail the
            // cast.
            if ((NumberPicker) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.numpickM;
            if ((NumberPicker) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.numpickS;
            if ((NumberPicker) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.edtM;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ts;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tl;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tdtxt;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_interval_title;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.solar_cd_btn;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.solar_ti_start;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.solar_ti_stop;
            if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.sorlar_s_toggleswitch;
            // The three switch ids must hold androidx SwitchCompat views. An android.widget.Switch
            // is not a SwitchCompat, so it would throw ClassCastException.
            if ((SwitchCompat) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.solar_toggleswitch;
            if ((SwitchCompat) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ctitle;
            // R.id.ctitle must be an EditText or a subclass of it.
            if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_count_label;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_max_label;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_countdown_row;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_min_label;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_avg_label;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_median_label;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.rec_timer_title;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.solar_td_toggleswitch;
            // This is the last check. Passing it means every id above was found with an acceptable
            // class.
            if ((SwitchCompat) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The root is cast only after all the child checks, so a root that is not a
            // ConstraintLayout throws ClassCastException even when every child exists.
            return new LayoutRecordingControlsBinding((ConstraintLayout) rootView);
        }
        // This String shares its name with the block label, but Java keeps labels apart from
        // variables, so they do not clash. getResourceName gives the id's full name, in the form
        // package:id/count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
