/*
 * Runs one of several MainActivity jobs picked by mode. Some modes run once on the UI thread; two
 * loop on a background thread and post new instances of this class back to the UI thread. Mode 3
 * posts a mode 4 chart update every second, and any mode not listed posts a mode 1 statistics
 * refresh every half second, so the loops never touch views themselves. Mode 0 ends a Bluetooth LE
 * scan and mode 2 re-enables the preview button. The statistics read Photometer's counters and
 * list, and the chart reads the latest value stored under "LUXv2".
 */
package com.calrovio.photometer;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public final class MainActivityUpdateRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityUpdateRunnable(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                Toast.makeText(mainActivity, "Scanning completed.", Toast.LENGTH_SHORT).show();
                // stopScan identifies the scan by its callback object, so this must be the same
                // scanCallback the scan was started with.
                mainActivity.bluetoothLeScanner.stopScan(mainActivity.scanCallback);
                mainActivity.binding.scanProgress.setVisibility(8);
                Log.d("MainActivity", "Scanning completed.");
                return;
            case 1:
                // Refresh the statistics; values are converted to footcandles when "metric" is 1
                MainActivity mainActivity2 = this.activity;
                // The "metric" preference picks the unit. A value of 1 divides each lux figure by
                // 10.764, so a maximum of 107.64 lx shows as 10.00. Any other value, including the
                // default 0 when unset, shows lux as stored. The sample count is shown unchanged
                // in both units.
                if (mainActivity2.prefs.getInt("metric", 0) == 1) {
                    mainActivity2.binding.sampleCountText.setText(String.valueOf(mainActivity2.photometer.sampleCount));
                    TextView textView = mainActivity2.binding.maxText;
                    // Locale.US keeps a dot as the decimal separator whatever the device locale
                    // is.
                    Locale locale = Locale.US;
                    textView.setText(String.format(locale, "%.2f", Float.valueOf(mainActivity2.photometer.maxLux / 10.764f)));
                    mainActivity2.binding.minText.setText(String.format(locale, "%.2f", Float.valueOf(mainActivity2.photometer.minLux / 10.764f)));
                    Photometer photometer = mainActivity2.photometer;
                    long j = photometer.sampleCount;
                    float f = 0.0f;
                    // The average is luxSum divided by sampleCount, guarded so that zero samples
                    // show 0.00 instead of dividing by zero. For example, a luxSum of 1200 over 4
                    // samples gives 300.00 lx, or 27.87 in footcandles.
                    if (j > 0) {
                        f = (photometer.luxSum / j) / 10.764f;
                    }
                    mainActivity2.binding.averageText.setText(String.format(locale, "%.2f", Float.valueOf(f)));
                } else {
                    mainActivity2.binding.sampleCountText.setText(String.valueOf(mainActivity2.photometer.sampleCount));
                    TextView textView2 = mainActivity2.binding.maxText;
                    Locale locale2 = Locale.US;
                    textView2.setText(String.format(locale2, "%.2f", Float.valueOf(mainActivity2.photometer.maxLux)));
                    mainActivity2.binding.minText.setText(String.format(locale2, "%.2f", Float.valueOf(mainActivity2.photometer.minLux)));
                    Photometer photometer2 = mainActivity2.photometer;
                    long j2 = photometer2.sampleCount;
                    float f2 = 0.0f;
                    if (j2 > 0) {
                        f2 = photometer2.luxSum / j2;
                    }
                    mainActivity2.binding.averageText.setText(String.format(locale2, "%.2f", Float.valueOf(f2)));
                }
                // One value is shown as it is. An empty list leaves the median text unchanged.
                // The median is in the unit of the other statistics; the sampler thread adds to
                // the list under its lock.
                float unit = mainActivity2.prefs.getInt("metric", 0) == 1 ? 10.764f : 1f;
                // The lock is held while the size is read and elements are picked, so the size and
                // the indexes stay consistent even if the sampler adds a value meanwhile.
                synchronized (mainActivity2.photometer.sortedLuxValues) {
                if (mainActivity2.photometer.sortedLuxValues.size() > 1) {
                    // The median is taken by position, so it is right only while the list is kept
                    // in ascending order. An odd size n uses index n/2; for example, 5 values give
                    // index 2. An even size averages indexes n/2-1 and n/2; for example, 4 values
                    // give indexes 1 and 2.
                    if (mainActivity2.photometer.sortedLuxValues.size() % 2 == 1) {
                        mainActivity2.binding.medianText.setText(MainActivity.formatValue(((Float) mainActivity2.photometer.sortedLuxValues.get(mainActivity2.photometer.sortedLuxValues.size() / 2)).floatValue() / unit));
                        return;
                    } else {
                        mainActivity2.binding.medianText.setText(MainActivity.formatValue((((Float) mainActivity2.photometer.sortedLuxValues.get(mainActivity2.photometer.sortedLuxValues.size() / 2 - 1)).floatValue() + ((Float) mainActivity2.photometer.sortedLuxValues.get(mainActivity2.photometer.sortedLuxValues.size() / 2)).floatValue()) / 2 / unit));
                        return;
                    }
                } else if (mainActivity2.photometer.sortedLuxValues.size() != 1) {
                    return;
                } else {
                    mainActivity2.binding.medianText.setText(MainActivity.formatValue(((Float) mainActivity2.photometer.sortedLuxValues.get(0)).floatValue() / unit));
                    return;
                }
                }
            case 2:
                this.activity.binding.previewButton.setEnabled(true);
                return;
            case 3:
                // Post a chart update every second
                while (true) {
                    // Each tick only posts a mode 4 instance to the UI thread. The loop ends at
                    // the first sleep that is interrupted.
                    this.activity.runOnUiThread(new MainActivityUpdateRunnable(this.activity, 4));
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            case 4:
                // Append the latest lux reading to the chart, creating the data set if needed
                MainActivity mainActivity3 = this.activity;
                // When the chart has no data yet, no point is added, but the axis check below
                // still runs.
                ChartData lineData = (LineData) mainActivity3.chart.getData();
                if (lineData != null) {
                    LineDataSet chartDataSet = (LineDataSet) lineData.getDataSetByIndex(0);
                    // The first tick that finds no data set at index 0 builds and styles one, and
                    // later ticks append to it.
                    if (chartDataSet == null) {
                        chartDataSet = new LineDataSet(null, "Lux (lx)");
                        chartDataSet.d = 1;
                        chartDataSet.setColor(ContextCompat.getColor(mainActivity3, R.color.colorPrimary));
                        chartDataSet.setCircleColor(ContextCompat.getColor(mainActivity3, R.color.colorPrimary));
                        chartDataSet.i();
                        chartDataSet.setCircleRadius(0.0f);
                        ContextCompat.getColor(mainActivity3, R.color.colorPrimary);
                        chartDataSet.v = false;
                        chartDataSet.u = false;
                        chartDataSet.t = Color.rgb(244, 117, 117);
                        chartDataSet.setValueTextColor(-16777216);
                        chartDataSet.m = Utils.convertDpToPixel(9.0f);
                        chartDataSet.j = false;
                        lineData.addDataSet(chartDataSet);
                    }
                    // The new point's x is the set's current o size, so x runs 0, 1, 2 and so on,
                    // one per tick. Its y is the value last stored under "LUXv2", or 0 if none is
                    // stored.
                    lineData.addEntry(new Entry(chartDataSet.o.size(), mainActivity3.prefs.getFloat("LUXv2", 0.0f)));
                    mainActivity3.chart.d();
                    // At most 60 x units are visible at once, which at one point per second from
                    // mode 3 is about a minute.
                    mainActivity3.chart.setVisibleXRangeMaximum(60.0f);
                    mainActivity3.chart.g(lineData.getEntryCount());
                }
                float luxValue = mainActivity3.prefs.getFloat("LUXv2", 0.0f);
                // The left axis maximum is only ever raised here, never lowered. If chartMaxValue
                // starts lower, readings of 50, 120 and 80 leave it at 120.
                if (mainActivity3.chartMaxValue < luxValue) {
                    mainActivity3.chart.getAxisLeft().setAxisMaximum(mainActivity3.prefs.getFloat("LUXv2", 0.0f));
                    mainActivity3.chartMaxValue = luxValue;
                    return;
                }
                return;
            default:
                // Refresh the statistics every half second until the update thread is interrupted
                while (true) {
                    try {
                        MainActivity mainActivity4 = this.activity;
                        // The loop stops once activity.updateThread reports an interrupt, or when
                        // this thread's own sleep is interrupted.
                        if (!mainActivity4.updateThread.isInterrupted()) {
                            // The sleep comes before the post, so the first refresh appears 500 ms
                            // after the loop starts.
                            Thread.sleep(500L);
                            mainActivity4.runOnUiThread(new MainActivityUpdateRunnable(mainActivity4, 1));
                        } else {
                            return;
                        }
                    } catch (InterruptedException unused) {
                        return;
                    }
                }
        }
    }
}
