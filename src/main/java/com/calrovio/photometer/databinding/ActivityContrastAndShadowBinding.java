/*
 * Holds the contrast and shadow screen's views as public final fields set once by the constructor,
 * including the layout root, a HalfGauge and a nested LayoutRecordingControlsBinding for the
 * recording controls. It does not implement ViewBinding, so getRoot is an ordinary method here,
 * and rootView is public as well.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ekn.gruzer.gaugelibrary.HalfGauge;

/**
 * Views of the contrast and shadow screen, in the order ContrastAndShadowTool passes them. The
 * three statistics texts are filled by ToolUpdateRunnable.
 */
public final class ActivityContrastAndShadowBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView contrastValue;
    @NonNull
    public final TextView ratioValue;
    @NonNull
    public final TextView shadowValue;
    @NonNull
    public final TextView luxValue;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final TextView gaugeUnit;
    @NonNull
    public final TextView lightStatus;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final HalfGauge gauge;
    /**
     * This is a nested binding rather than a view: the recording controls are reached through its
     * own fields, and this binding neither creates nor checks it.
     */
    @NonNull
    public final LayoutRecordingControlsBinding recordingControls;

    /**
     * Parameters line up with the fields one to one. The seven TextViews come in a row, so a
     * misordered call still compiles and binds the wrong texts.
     */
    public ActivityContrastAndShadowBinding(@NonNull Button actionButton, @NonNull TextView contrastValue,
            @NonNull TextView ratioValue, @NonNull TextView shadowValue, @NonNull TextView luxValue,
            @NonNull TextView unitLabel, @NonNull TextView gaugeUnit, @NonNull TextView lightStatus,
            @NonNull ConstraintLayout rootView, @NonNull HalfGauge gauge,
            @NonNull LayoutRecordingControlsBinding recordingControls) {
        this.actionButton = actionButton;
        this.contrastValue = contrastValue;
        this.ratioValue = ratioValue;
        this.shadowValue = shadowValue;
        this.luxValue = luxValue;
        this.unitLabel = unitLabel;
        this.gaugeUnit = gaugeUnit;
        this.lightStatus = lightStatus;
        this.rootView = rootView;
        this.gauge = gauge;
        this.recordingControls = recordingControls;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
