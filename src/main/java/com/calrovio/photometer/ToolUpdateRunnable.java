/*
 * Runs the ContrastAndShadowTool's periodic updates, with mode choosing the job. Modes 0 and 1 are
 * loops that sleep and post UI work. Mode 2 appends the latest lux reading to the chart, and any
 * other mode recomputes and shows the contrast figures. Mode 0 posts the figure update every 500
 * ms; mode 1 posts a chart point every second. Modes 2 and up change views, which is why the loops
 * hand them to runOnUiThread rather than calling them directly.
 */
package com.calrovio.photometer;

import android.widget.TextView;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public final class ToolUpdateRunnable implements Runnable {
    public final int mode;
    public final ContrastAndShadowTool tool;

    public ToolUpdateRunnable(ContrastAndShadowTool contrastAndShadowTool, int mode) {
        this.mode = mode;
        this.tool = contrastAndShadowTool;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        boolean isCustom = false;
        switch (mode) {
            case 0: {
                ContrastAndShadowTool contrastAndShadowTool = this.tool;
                int state = ContrastAndShadowTool.DEFAULT_STATE;
                // The loop checks the interrupt flag of the tool's worker thread, not necessarily
                // the thread running it. An interrupt that arrives during sleep ends the loop
                // through the catch.
                while (!contrastAndShadowTool.worker.isInterrupted()) {
                    try {
                        Thread.sleep(500L);
                        contrastAndShadowTool.runOnUiThread(new ToolUpdateRunnable(contrastAndShadowTool, 3));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                return;
            }
            case 1: {
                ContrastAndShadowTool contrastAndShadowTool = this.tool;
                int state = ContrastAndShadowTool.DEFAULT_STATE;
                while (true) {
                    // Posts first and then sleeps, so the first point appears at once. Only an
                    // interrupted sleep ends this loop.
                    contrastAndShadowTool.runOnUiThread(new ToolUpdateRunnable(contrastAndShadowTool, 2));
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            case 2: {
                ContrastAndShadowTool contrastAndShadowTool = this.tool;
                ChartData chartData = (LineData) contrastAndShadowTool.chart.getData();
                // Nothing is plotted until the chart has data. The data set is created on first
                // use, and the styling below is applied only then.
                if (chartData != null) {
                    LineDataSet chartDataSet = (LineDataSet) chartData.getDataSetByIndex(0);
                    if (chartDataSet == null) {
                        chartDataSet = new LineDataSet(null, "Lux (lx)");
                        chartDataSet.d = 1;
                        chartDataSet.setColor(ContextCompat.getColor(contrastAndShadowTool, R.color.colorAccent));
                        chartDataSet.setCircleColor(ContextCompat.getColor(contrastAndShadowTool, R.color.colorAccent));
                        chartDataSet.i();
                        chartDataSet.setCircleRadius(0.0f);
                        ContextCompat.getColor(contrastAndShadowTool, R.color.colorAccent);
                        chartDataSet.v = false;
                        chartDataSet.u = false;
                        chartDataSet.setValueTextColor(-16777216);
                        chartDataSet.m = Utils.convertDpToPixel(9.0f);
                        chartDataSet.j = false;
                        chartData.addDataSet(chartDataSet);
                    }
                    // y is the LUXv3 preference, or 0 if it is unset; the x position is the size
                    // of the set's o list before the add.
                    chartData.addEntry(new Entry(chartDataSet.o.size(), contrastAndShadowTool.prefs.getFloat("LUXv3", 0.0f)));
                    contrastAndShadowTool.chart.d();
                    // At most 60 x units are visible at once; at one point per second from mode 1,
                    // that is about a minute.
                    contrastAndShadowTool.chart.setVisibleXRangeMaximum(60.0f);
                    contrastAndShadowTool.chart.g(chartData.getEntryCount());
                    return;
                }
                return;
            }
            default: {
                ContrastAndShadowTool contrastAndShadowTool = this.tool;
                int metric = contrastAndShadowTool.prefs.getInt("metric", 0);
                RecordingComponent recording = contrastAndShadowTool.recording;
                // isCustom is true exactly when metric is 1, and recording is updated only if it
                // is present.
                if (recording != null) {
                    if (metric == 1) {
                        isCustom = true;
                    }
                    recording.updateReadings(isCustom);
                }
                float maxLux = contrastAndShadowTool.solar.maxLux;
                float minLux = contrastAndShadowTool.solar.minLux;
                float averageLux;
                // A sample count of zero gives an average of 0 instead of dividing by zero.
                if (contrastAndShadowTool.solar.sampleCount <= 0) {
                    averageLux = 0.0f;
                } else {
                    averageLux = contrastAndShadowTool.solar.totalLux / contrastAndShadowTool.solar.sampleCount;
                }
                if (metric == 1) {
                    // With metric 1 the values are divided by 10.764, so 107.64 becomes 10.0. The
                    // ratios below come out the same because numerator and denominator shrink
                    // alike; only the zero checks see the scaled values.
                    maxLux /= 10.764f;
                    minLux /= 10.764f;
                    averageLux /= 10.764f;
                }
                // Contrast, max/min ratio and min/average ratio; zero where the divisor is not positive
                float contrast;
                if (maxLux <= 0.0f) {
                    contrast = 0.0f;
                } else {
                    // Example: max 800 and min 200 give (800 - 200) / 800 = 0.75 and a ratio of
                    // 4.00 : 1; with an average of 400, shadowRatio is 0.50.
                    contrast = (maxLux - minLux) / maxLux;
                }
                float ratio;
                if (minLux <= 0.0f) {
                    ratio = 0.0f;
                } else {
                    ratio = maxLux / minLux;
                }
                float shadowRatio;
                if (averageLux <= 0.0f) {
                    shadowRatio = 0.0f;
                } else {
                    shadowRatio = minLux / averageLux;
                }
                TextView textView = contrastAndShadowTool.binding.contrastValue;
                // Locale.US keeps a dot as the decimal separator on any device, so 0.75 shows as
                // "0.75" and never "0,75".
                Locale locale = Locale.US;
                textView.setText(String.format(locale, "%.2f", Float.valueOf(contrast)));
                contrastAndShadowTool.binding.ratioValue.setText(String.format(locale, "%.2f : 1", Float.valueOf(ratio)));
                contrastAndShadowTool.binding.shadowValue.setText(String.format(locale, "%.2f", Float.valueOf(shadowRatio)));
                return;
            }
        }
    }
}
