package com.calrovio.photometer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The views of activity_flicker_tool, each set once in the constructor. FlickerTool passes the four
 * labels in id order; FlickerRunnable writes the lux, frequency, modulation and percent readings
 * into them.
 */
public final class ActivityFlickerToolBinding {

    @NonNull
    public final TextView luxText;

    @NonNull
    public final TextView frequencyText;

    @NonNull
    public final LineChart chart;

    @NonNull
    public final TextView modulationText;

    @NonNull
    public final TextView percentText;

    public ActivityFlickerToolBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView luxText, @NonNull TextView frequencyText, @NonNull LineChart chart,
        @NonNull TextView modulationText, @NonNull TextView percentText) {
        this.luxText = luxText;
        this.frequencyText = frequencyText;
        this.chart = chart;
        this.modulationText = modulationText;
        this.percentText = percentText;
    }
}
