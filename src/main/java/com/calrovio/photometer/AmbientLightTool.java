/*
 * Records light-sensor readings into a live chart and times how long the light takes to return to
 * its earlier level after a sudden change. onCreate checks and binds the views, sets up the chart,
 * and wires the unit toggle, Start and Reset. onResume and onPause attach and detach the sensor
 * listener. Each recorded reading is converted, clamped, plotted and fed to a detector: while idle
 * it tracks a baseline, and a jump of more than 20% draws a red Start line and begins adaptation.
 * The first reading back within 5% of that baseline draws a green End line, reports the time and
 * stops recording.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AmbientLightTool extends AppCompatActivity implements SensorEventListener {
    public LineChart chart;
    public TextView luxText, statusText, adaptationText;
    public SensorManager sensorManager;
    public Sensor lightSensor;
    /**
     * Read on each reading and again whenever an axis label is drawn, so switching it changes
     * later readings and the unit suffix of every label, even for points recorded in the other
     * unit.
     */
    public boolean footcandleMode = false;
    /**
     * Each recorded sample appends one timestamp and one converted reading together, so both lists
     * stay the same length; only Reset clears them.
     */
    public final ArrayList<Long> timestamps = new ArrayList<>();
    public final ArrayList<Integer> readings = new ArrayList<>();
    public long startTime, adaptationStartTime;
    public boolean adapting = false;
    /**
     * -1 means no baseline yet. Every stored reading is clamped to at least 1, so no real reading
     * can equal it, and the first reading recorded after a reset replaces it.
     */
    public int baselineValue = -1;
    public boolean recording = false;
    public LineDataSet lineDataSet;
    public LineData chartData;
    public boolean formatterSet = false;

    public AmbientLightTool() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_ambient_light_tool, null, false);

        // Look up the required views, remembering the id of the one looked up last
        int missingId;
        LineChart chartView;
        TextView currentLuxView;
        Button startButton;
        TextView adaptationTimeView;
        Button resetButton;
        TextView statusView;
        CompoundButton unitToggle;
        // Each lookup assigns missingId before its null test, and || stops at the first null, so
        // missingId names exactly the view that failed; card_010e and text_0407 are only checked
        // for presence and not kept.
        if ((CardView) ViewBindings.findChildViewById(root, missingId = R.id.card_010e) == null
                || (chartView = (LineChart) ViewBindings.findChildViewById(root, missingId = R.id.lineChart)) == null
                || (currentLuxView = (TextView) ViewBindings.findChildViewById(root, missingId = R.id.luxText)) == null
                || (startButton = (Button) ViewBindings.findChildViewById(root, missingId = R.id.startButton)) == null
                || (adaptationTimeView = (TextView) ViewBindings.findChildViewById(root, missingId = R.id.adaptationText)) == null
                || (resetButton = (Button) ViewBindings.findChildViewById(root, missingId = R.id.resetButton)) == null
                || (statusView = (TextView) ViewBindings.findChildViewById(root, missingId = R.id.statusText)) == null
                || (TextView) ViewBindings.findChildViewById(root, missingId = R.id.text_0407) == null
                || (unitToggle = (ToggleButton) ViewBindings.findChildViewById(root, missingId = R.id.unitToggle)) == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The content view is set only after every lookup passed, so a missing view throws before
        // anything is shown.
        setContentView((ConstraintLayout) root);

        // getSupportActionBar() may be null; these calls run only when it is not.
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setTitle(R.string.ambient_light_title);
        }

        luxText = currentLuxView;
        statusText = statusView;
        adaptationText = adaptationTimeView;
        chart = chartView;

        lineDataSet = new LineDataSet(new ArrayList<>(), "Lux over Time");
        lineDataSet.i();
        lineDataSet.setColor(getResources().getColor(android.R.color.holo_blue_dark));
        lineDataSet.setCircleRadius(2.0F);
        lineDataSet.setDrawCircles(false);
        lineDataSet.j = false;

        chartData = new LineData(lineDataSet);
        chart.setData(chartData);
        chart.getDescription().a = false;
        chart.getLegend().a = false;
        XAxis x = chart.getXAxis();
        x.B = 2;
        x.o = false;
        x.s = true;
        chart.getAxisRight().a = false;

        // Only flips the mode; points already in the chart keep the values they were recorded
        // with.
        unitToggle.setOnCheckedChangeListener((buttonView, isChecked) -> footcandleMode = isChecked);
        // Empties the stored readings, the chart entries and every limit line, and returns the
        // detector to no baseline with recording off, so Start must be pressed again before
        // readings are taken.
        resetButton.setOnClickListener(view -> {
            timestamps.clear();
            readings.clear();
            if (lineDataSet.o != null) lineDataSet.o.clear();
            chart.getXAxis().r.clear();
            chartData.notifyDataChanged();
            chart.d();
            chart.invalidate();
            startTime = System.currentTimeMillis();
            baselineValue = -1;
            adapting = false;
            recording = false;
            statusText.setText(R.string.waiting_for_stable_lux);
            adaptationText.setText("");
        });
        // Moves only the time origin and turns recording on; any baseline and entries already
        // present are kept, and x values count seconds from the latest press.
        startButton.setOnClickListener(view -> {
            startTime = System.currentTimeMillis();
            recording = true;
        });

        // If the service or a light sensor is unavailable, lightSensor stays null and onResume
        // never registers the listener.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so no readings arrive while the activity is
        // paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lightSensor != null) sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings that arrive while not recording are dropped without touching any state.
        if (recording) {
            // Example: 500.2 lux becomes 501; in footcandle mode 501 / 10.768 ≈ 46.5 rounds up to
            // 47. The clamp to 1..99999 turns a 0 reading into 1, which keeps the baseline
            // positive so the percentage thresholds below are never zero.
            int currentLux = (int) Math.ceil(event.values[0]);
            currentLux = footcandleMode ? (int) Math.ceil(currentLux / 10.768f) : currentLux;
            currentLux = Math.max(1, Math.min(currentLux, 99999));

            long currentTime = System.currentTimeMillis();
            timestamps.add(currentTime);
            readings.add(currentLux);

            if (footcandleMode) luxText.setText("Footcandle: " + currentLux);
            else luxText.setText("Lux: " + currentLux);

            // Example: a reading taken 2500 ms after Start is plotted at x = 2.5.
            float elapsedSeconds = (currentTime - startTime) / 1000f;

            Entry entry = new Entry(elapsedSeconds, currentLux);
            // Add the entry to the data set and widen the data set's bounds
            List entries = lineDataSet.o;
            if (entries == null) {
                entries = new ArrayList<>();
            }
            if (elapsedSeconds < lineDataSet.s) {
                lineDataSet.s = elapsedSeconds;
            }
            if (elapsedSeconds > lineDataSet.r) {
                lineDataSet.r = elapsedSeconds;
            }
            float value = entry.getY();
            if (value < lineDataSet.q) {
                lineDataSet.q = value;
            }
            if (value > lineDataSet.p) {
                lineDataSet.p = value;
            }
            entries.add(entry);

            chartData.notifyDataChanged();
            chart.d();
            // Limits the visible window to 10 x units, the last 10 seconds of readings.
            chart.setVisibleXRangeMaximum(10);
            chart.g(elapsedSeconds);

            // DecimalFormat("#") prints no decimals, so 46.7 is labelled "47 fc" or "47 lx"
            // depending on the toggle when the label is drawn.
            if (!formatterSet) {
                DecimalFormat format = new DecimalFormat("#");
                chart.getAxisLeft().f = new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return format.format(value) + (footcandleMode ? " fc" : " lx");
                    }
                };
                formatterSet = true;
            }

            chart.invalidate();

            final float adaptXStart = (currentTime - startTime) / 1000f;

            // Example with baseline 200: a reading of 230 differs by 30, not over 40, so the
            // baseline moves to 230; a reading of 250 instead differs by 50, so adaptation starts
            // and the baseline stays at 200. Exactly 240 does not trigger because the test is
            // strict.
            if (!adapting) {
                if (baselineValue == -1) {
                    baselineValue = currentLux;
                } else if (Math.abs(currentLux - baselineValue) > baselineValue * 0.2) {
                    adapting = true;
                    // The reported duration is measured from this departing reading.
                    adaptationStartTime = currentTime;
                    statusText.setText(R.string.recording_adaptation);
                    LimitLine startLimit = new LimitLine(adaptXStart, "Start");
                    startLimit.h = getResources().getColor(android.R.color.holo_red_dark);
                    startLimit.g = Utils.convertDpToPixel(2f);
                    startLimit.e = getResources().getColor(android.R.color.holo_red_dark);
                    startLimit.d = Utils.convertDpToPixel(12f);
                    XAxis x = chart.getXAxis();
                    ArrayList limitLines = x.r;
                    limitLines.add(startLimit);
                    // Limit lines are appended straight to the axis list; Reset removes them.
                    if (limitLines.size() > 6)
                        Log.e("MPAndroiChart", "Warning! You have more than " + 6 + " LimitLines on your axis, do you really want that?");
                } else {
                    baselineValue = currentLux;
                }
            } else {
                // Adaptation ends only when a reading comes back near the old baseline, not when
                // it settles at a new level; with baseline 200 that means a reading from 191 to
                // 209. The elapsed milliseconds run from the departing reading to this one.
                if (Math.abs(currentLux - baselineValue) < baselineValue * 0.05) {
                    long elapsed = currentTime - adaptationStartTime;
                    adapting = false;
                    recording = false;
                    statusText.setText(R.string.done);
                    adaptationText.setText("Adaptation took: " + elapsed + " ms");
                    LimitLine endLimit = new LimitLine(adaptXStart, "End");
                    endLimit.h = getResources().getColor(android.R.color.holo_green_dark);
                    endLimit.g = Utils.convertDpToPixel(2f);
                    endLimit.e = getResources().getColor(android.R.color.holo_green_dark);
                    endLimit.d = Utils.convertDpToPixel(12f);
                    XAxis x = chart.getXAxis();
                    ArrayList limitLines = x.r;
                    limitLines.add(endLimit);
                    // Two lines are added per completed run and only Reset removes them; the
                    // warning is only logged, and the line stays on the axis.
                    if (limitLines.size() > 6)
                        Log.e("MPAndroiChart", "Warning! You have more than " + 6 + " LimitLines on your axis, do you really want that?");
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
