/*
 * Gives the greenhouse screen's views as final fields, filled once from an inflated layout.
 * inflate builds the layout with no parent and passes its root to bind. bind looks up ten ids in a
 * fixed order, stops at the first one that is absent, and otherwise casts each found view by its
 * position into the constructor. The recording panel is not kept as a raw view: it is bound
 * through LayoutRecordingControlsBinding, so its inner views are reached through
 * recordingControls.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;
import com.ekn.gruzer.gaugelibrary.HalfGauge;

/**
 * Views of the greenhouse screen: the lux reading and gauge, the light source spinner, the PPFD
 * and mol texts GreenhouseSolar fills, the video card and the recording panel.
 */
public final class ActivityGreenhouseToolBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView luxValue;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final HalfGauge luxGauge;
    @NonNull
    public final Spinner lightSourceSpinner;
    @NonNull
    public final TextView ppfdValue;
    @NonNull
    public final TextView molsPerHourValue;
    @NonNull
    public final TextView molsPerDayValue;
    @NonNull
    public final CardView videoCard;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LayoutRecordingControlsBinding recordingControls;

    public ActivityGreenhouseToolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView luxValue,
            @NonNull TextView unitText, @NonNull HalfGauge luxGauge, @NonNull Spinner lightSourceSpinner,
            @NonNull TextView ppfdValue, @NonNull TextView molsPerHourValue,
            @NonNull TextView molsPerDayValue, @NonNull CardView videoCard, @NonNull Button actionButton,
            @NonNull LayoutRecordingControlsBinding recordingControls) {
        this.rootView = rootView;
        this.luxValue = luxValue;
        this.unitText = unitText;
        this.luxGauge = luxGauge;
        this.lightSourceSpinner = lightSourceSpinner;
        this.ppfdValue = ppfdValue;
        this.molsPerHourValue = molsPerHourValue;
        this.molsPerDayValue = molsPerDayValue;
        this.videoCard = videoCard;
        this.actionButton = actionButton;
        this.recordingControls = recordingControls;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGreenhouseToolBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root detached and without parent
        // layout params, so the caller must attach it, for example by passing getRoot() to
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_greenhouse_tool, null, false));
    }

    // Throws naming the first view the layout lacks.
    @NonNull
    public static ActivityGreenhouseToolBinding bind(@NonNull View rootView) {
        // The order here must match the indexes read below: index 0 becomes luxValue, 3 the
        // Spinner and 9 the recording panel. Moving an id without moving its cast swaps fields or
        // throws ClassCastException.
        int[] ids = {R.id.textView36, R.id.main_info4, R.id.halfGauge, R.id.spinnergreenhouse,
                R.id.textView175, R.id.textView177, R.id.textView179, R.id.cardView22, R.id.actionButton,
                R.id.recordingControls};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must be a ConstraintLayout; any other root type throws ClassCastException here,
        // and only after all ten lookups have passed.
        return new ActivityGreenhouseToolBinding((ConstraintLayout) rootView, (TextView) views[0],
                (TextView) views[1], (HalfGauge) views[2], (Spinner) views[3], (TextView) views[4],
                (TextView) views[5], (TextView) views[6], (CardView) views[7], (Button) views[8],
                LayoutRecordingControlsBinding.bind(views[9]));
    }
}
