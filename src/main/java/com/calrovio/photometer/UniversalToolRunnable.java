/*
 * Drives UniversalToolActivity's live display according to kind. Kinds 0 and 1 are background
 * loops that post kind 3 every 1000 ms and kind 2 every 500 ms to the UI thread. Kind 2 refreshes
 * the recording's readings, and kind 3 adds the stored reading to the line chart. Kinds 0 and 1
 * sleep and run until interrupted, so they belong on a worker thread. Here kinds 2 and 3 are
 * created only to be posted through runOnUiThread, because they touch views.
 */
package com.calrovio.photometer;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import androidx.core.content.ContextCompat;

public final class UniversalToolRunnable implements Runnable {
    public final int kind;
    public final UniversalToolActivity activity;

    public UniversalToolRunnable(UniversalToolActivity universalToolActivity, int i) {
        this.kind = i;
        this.activity = universalToolActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = true;
        UniversalToolActivity universalToolActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = UniversalToolActivity.MODE_DEFAULT;
                // The loop has no exit condition; only an interrupt during the sleep ends it, and
                // then the stack trace is printed.
                while (true) {
                    universalToolActivity.runOnUiThread(new UniversalToolRunnable(universalToolActivity, 3));
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            case 1:
                int i3 = UniversalToolActivity.MODE_DEFAULT;
                try {
                    // The loop checks updateThread's interrupt flag rather than the current
                    // thread's. An interrupt that arrives during the sleep throws instead and ends
                    // the loop silently.
                    while (!universalToolActivity.updateThread.isInterrupted()) {
                        Thread.sleep(500L);
                        universalToolActivity.runOnUiThread(new UniversalToolRunnable(universalToolActivity, 2));
                    }
                    return;
                } catch (InterruptedException unused) {
                    return;
                }
            case 2:
                // With no recording there is nothing to refresh. A metric preference of 1 passes
                // true; any other value passes false.
                if (universalToolActivity.recording != null) {
                    int i4 = universalToolActivity.prefs.getInt("metric", 0);
                    universalToolActivity.recording.updateReadings(i4 != 1 ? false : z);
                    return;
                }
                return;
            default:
                // Without chart data the tick does nothing, so the chart must already hold a
                // LineData before kind 3 runs.
                ChartData chartLineData = (LineData) universalToolActivity.chart.getData();
                if (chartLineData != null) {
                    LineDataSet chartDataSet = (LineDataSet) chartLineData.getDataSetByIndex(0);
                    // The first data set is created on first use, labelled "Lux (lx)", drawn in
                    // the accent colour with zero-radius circles, and added to the chart data.
                    if (chartDataSet == null) {
                        chartDataSet = new LineDataSet(null, "Lux (lx)");
                        chartDataSet.d = 1;
                        chartDataSet.setColor(ContextCompat.getColor(universalToolActivity, R.color.colorAccent));
                        chartDataSet.setCircleColor(ContextCompat.getColor(universalToolActivity, R.color.colorAccent));
                        chartDataSet.i();
                        chartDataSet.setCircleRadius(0.0f);
                        ContextCompat.getColor(universalToolActivity, R.color.colorAccent);
                        chartDataSet.v = false;
                        chartDataSet.u = false;
                        chartDataSet.setValueTextColor(-16777216);
                        chartDataSet.m = Utils.convertDpToPixel(9.0f);
                        chartDataSet.j = false;
                        chartLineData.addDataSet(chartDataSet);
                    }
                    // Plots whatever float is stored under toolConfig.prefKey, not a direct sensor
                    // reading; if the key is missing, 0 is plotted.
                    float f = universalToolActivity.prefs.getFloat(universalToolActivity.toolConfig.prefKey, 0.0f);
                    // The x coordinate is the size of the data set's o list before the entry is
                    // added.
                    chartLineData.addEntry(new Entry(chartDataSet.o.size(), f));
                    universalToolActivity.chart.d();
                    // Keeps at most 60 x units in view. At about one kind-3 post per second from
                    // kind 0, that is roughly the last minute of readings.
                    universalToolActivity.chart.setVisibleXRangeMaximum(60.0f);
                    universalToolActivity.chart.g(chartLineData.getEntryCount());
                    return;
                }
                return;
        }
    }
}
