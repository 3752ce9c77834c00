/*
 * Binds the solar intensity screen. inflate builds the layout without a parent and passes it to
 * bind, which finds ten children by id, stops at the first absent one and casts them into the
 * constructor's order. The recording panel is wrapped in its own binding, and getRoot returns the
 * root the activity shows. getRoot is a plain method here, not an override of ViewBinding.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;
import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Views of the solar intensity screen: the lux and W/m2 texts, unit labels, compass heading and
 * tilt that PhotometerSolar fills, the gauge, the chart with its reset button and the recording
 * panel.
 */
public final class ActivitySolarIntensityToolBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView luxText;
    @NonNull
    public final TextView solarIntensityText;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView azimuthText;
    @NonNull
    public final TextView tiltText;
    @NonNull
    public final HalfGauge gauge;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final LayoutRecordingControlsBinding recordingControls;

    /**
     * The constructor is public, so a caller may also build one from views found elsewhere,
     * without bind's checks.
     */
    public ActivitySolarIntensityToolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView luxText,
            @NonNull TextView solarIntensityText, @NonNull TextView unitLabel, @NonNull TextView unitText,
            @NonNull TextView azimuthText, @NonNull TextView tiltText, @NonNull HalfGauge gauge,
            @NonNull LineChart chart, @NonNull Button resetButton,
            @NonNull LayoutRecordingControlsBinding recordingControls) {
        this.rootView = rootView;
        this.luxText = luxText;
        this.solarIntensityText = solarIntensityText;
        this.unitLabel = unitLabel;
        this.unitText = unitText;
        this.azimuthText = azimuthText;
        this.tiltText = tiltText;
        this.gauge = gauge;
        this.chart = chart;
        this.resetButton = resetButton;
        this.recordingControls = recordingControls;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySolarIntensityToolBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_solar_intensity_tool, null, false));
    }

    // Throws naming the first view the layout lacks.
    @NonNull
    public static ActivitySolarIntensityToolBinding bind(@NonNull View rootView) {
        // Position matters: ids[i] becomes views[i], and the constructor call below reads them by
        // index. So textView36 is luxText, textView39 is solarIntensityText, main_info4 is
        // unitLabel, main_info5 is unitText, textView274 is azimuthText, textView123 is tiltText
        // and button47 is resetButton. Inserting or reordering an id without changing the casts
        // shifts every later view into the wrong field.
        int[] ids = {R.id.textView36, R.id.textView39, R.id.main_info4, R.id.main_info5, R.id.textView274,
                R.id.textView123, R.id.halfGauge, R.id.lineChart, R.id.button47, R.id.recordingControls};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the real view class, or this throws ClassCastException. views[9] is
        // not stored itself but handed to LayoutRecordingControlsBinding.bind.
        return new ActivitySolarIntensityToolBinding((ConstraintLayout) rootView, (TextView) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
                (TextView) views[5], (HalfGauge) views[6], (LineChart) views[7], (Button) views[8],
                LayoutRecordingControlsBinding.bind(views[9]));
    }
}
