/*
 * Drives the flicker meter display, with the mode choosing one of two jobs for the same class.
 * Mode 0 is a loop that posts a mode-1 instance to the FlickerTool's UI thread every 300 ms until
 * its thread is interrupted. Any other mode copies the current lux, flicker percent, depth and
 * frequency into the text views and appends the lux value to the first data set of the line chart.
 */
package com.calrovio.photometer;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.Locale;

import chartdata.ChartDataSet;

import androidx.core.content.ContextCompat;

public final class FlickerRunnable implements Runnable {

    public final FlickerTool tool;
    public final int mode;

    /**
     * @param activity flicker tool
     * @param _mode execution mode
     */
    public FlickerRunnable(FlickerTool activity, int _mode) {
        this.mode = _mode;
        this.tool = activity;
    }

    @Override
    public void run() {
        // Mode 0 sleeps, so it must run on a background thread; the mode-1 work touches views and
        // is posted to the UI thread.
        switch (mode){
            case 0:
                // refresh the readings every 300 ms until the thread is interrupted
                try {
                    // An interrupt during sleep exits through the empty catch and ends the loop.
                    while (!Thread.currentThread().isInterrupted()) {
                        Thread.sleep(300L);
                        tool.runOnUiThread(new FlickerRunnable(tool, 1));
                    }
                } catch (InterruptedException e) {
                }
                break;
            default:
                // update chart
                float lux = tool.flickerSolar.currentLux;
                tool.binding.luxText.setText(String.format(Locale.US, "%.0f", lux));
                tool.binding.percentText.setText(String.format(Locale.US,"%.1f %%",tool.flickerSolar.flickerPercent));
                tool.binding.modulationText.setText(String.format(Locale.US,"%.3f",tool.flickerSolar.flickerDepth));
                tool.binding.frequencyText.setText(String.format(Locale.US,"%.0f Hz",tool.flickerSolar.flickerFrequency));
                LineData chartData = (LineData) tool.chart.getData();
                // If the chart has no data object yet, nothing is plotted, but the text views
                // above are still updated.
                if (chartData!=null){
                    ChartDataSet set = (ChartDataSet) chartData.getDataSetByIndex(0);
                    // create if first value
                    if (set == null) {
                        // The data set is created on the first reading and reused by every later
                        // one.
                        set = new ChartDataSet("Lux", null);
                        set.setColor(ContextCompat.getColor(tool, R.color.colorAccent));
                        set.applyStyle();
                        set.drawCircles = false;
                        set.drawValues = false;
                        chartData.addDataSet(set);
                    }
                    // X is the set's entry count read before the add, so points get consecutive X
                    // values; for example, the fourth reading lands at x = 3.
                    chartData.addEntry(new Entry(set.entries.size(), lux));
                    chartData.notifyDataChanged();
                    tool.chart.notifyDataSetChanged();
                    // At one point per 300 ms, a 60-unit window shows about the last 18 seconds,
                    // and the view then scrolls to the newest point.
                    tool.chart.setVisibleXRangeMaximum(60.0f);
                    tool.chart.moveViewToX(chartData.getEntryCount());
                }
                break;
        }
    }
}
