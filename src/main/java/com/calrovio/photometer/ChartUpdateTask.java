/*
 * Drives the live lux chart and the reading labels of SolarIntensityTool through one Runnable
 * whose mode picks the job. Modes 0 and 1 are background loops. Mode 0 posts a mode-3 instance to
 * the UI thread every second, and mode 1 posts a mode-2 instance every 500 ms until the tool's
 * updateThread is interrupted. Mode 2 refreshes the unit display in metric or non-metric form, and
 * any other mode appends the stored lux value to the chart. The loops only sleep and post, so only
 * the posted instances touch views.
 */
package com.calrovio.photometer;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

public final class ChartUpdateTask implements Runnable {
    /**
     * Selects the branch of run: 0 and 1 loop, 2 refreshes readings, and any other value appends a
     * chart point.
     */
    public final int mode;
    public final SolarIntensityTool tool;

    public ChartUpdateTask(SolarIntensityTool solarIntensityTool, int mode) {
        this.mode = mode;
        this.tool = solarIntensityTool;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = SolarIntensityTool.defaultValue;
                // The loop ends only when the sleep is interrupted; the interrupt is printed and
                // run returns.
                while (true) {
                    this.tool.runOnUiThread(new ChartUpdateTask(this.tool, 3));
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            case 1:
                int i1 = SolarIntensityTool.defaultValue;
                try {
                    while (true) {
                        // The flag is checked before each sleep. An interrupt is therefore caught
                        // either here or by sleep throwing, and both paths return without output.
                        if (this.tool.updateThread.isInterrupted()) {
                            return;
                        } else {
                            Thread.sleep(500);
                            this.tool.runOnUiThread(new ChartUpdateTask(this.tool, 2));
                        }
                    }
                } catch (InterruptedException e2) {
                    return;
                }
            case 2:
                if (this.tool.unitDisplay != null) {
                    SolarIntensityTool solarIntensityTool = this.tool;
                    // Only a stored metric of exactly 1 means metric; the default 0 and any other
                    // value give false.
                    int metric = solarIntensityTool.preferences.getInt("metric", 0);
                    boolean z = true;
                    if (metric != 1) {
                        z = false;
                    }
                    solarIntensityTool.unitDisplay.updateReadings(z);
                    return;
                }
                return;
            default:
                SolarIntensityTool solarIntensityTool2 = this.tool;
                ChartData lineData = (LineData) solarIntensityTool2.chart.getData();
                if (lineData != null) {
                    // The first data set is created on first use, so a chart whose data object
                    // exists but is empty still gets a series. A chart with no data object at all
                    // is left untouched.
                    LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(0);
                    if (dataSet == null) {
                        dataSet = new LineDataSet(null, "Lux (lx)");
                        dataSet.d = 1;
                        dataSet.setColor(solarIntensityTool2.getResources().getColor(R.color.solar_red));
                        dataSet.setCircleColor(solarIntensityTool2.getResources().getColor(R.color.solar_red));
                        dataSet.i();
                        dataSet.setCircleRadius(0.0f);
                        solarIntensityTool2.getResources().getColor(R.color.solar_red);
                        dataSet.v = false;
                        dataSet.u = false;
                        // -16777216 is 0xFF000000, opaque black in ARGB.
                        dataSet.setValueTextColor(-16777216);
                        dataSet.m = Utils.convertDpToPixel(9.0f);
                        dataSet.j = false;
                        lineData.addDataSet(dataSet);
                    }
                    // The lux value comes from preferences, not from a sensor, and 0 is plotted if
                    // none was stored. The x position is dataSet.o.size(), read before the entry
                    // is added.
                    float f = solarIntensityTool2.preferences.getFloat("LUXv", 0.0f);
                    lineData.addEntry(new Entry(dataSet.o.size(), f));
                    solarIntensityTool2.chart.d();
                    // Caps the visible window at 60 x units, which is about the last minute when
                    // mode 0 posts once a second.
                    solarIntensityTool2.chart.setVisibleXRangeMaximum(60.0f);
                    solarIntensityTool2.chart.g(lineData.getEntryCount());
                    return;
                }
                return;
        }
    }
}
