/*
 * Holds the universal tool screen's views as public final fields set once by the constructor. The
 * constructor does no lookups, so the caller must find each view first, and rootView is public and
 * read directly.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ekn.gruzer.gaugelibrary.HalfGauge;

/**
 * The views of activity_universal_tool that UniversalToolActivity binds by hand.
 */
public final class ActivityUniversalToolBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView luxText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final HalfGauge gauge;
    @NonNull
    public final TextView unitText;
    /**
     * This is a nested binding, not a view, so its own views are reached through it.
     */
    @NonNull
    public final LayoutRecordingControlsBinding controls;
    @NonNull
    public final TextView statusText;

    /**
     * Arguments bind by position, and luxText, descriptionText and unitText are all TextViews, so
     * a swap among them still compiles.
     */
    public ActivityUniversalToolBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull TextView luxText, @NonNull TextView descriptionText, @NonNull HalfGauge gauge,
            @NonNull TextView unitText, @NonNull LayoutRecordingControlsBinding controls,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.luxText = luxText;
        this.descriptionText = descriptionText;
        this.gauge = gauge;
        this.unitText = unitText;
        this.controls = controls;
        this.statusText = statusText;
    }
}
