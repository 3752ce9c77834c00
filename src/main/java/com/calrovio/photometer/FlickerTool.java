/*
 * Builds the flicker meter screen and ties it to the light sensor for as long as the screen is in
 * front. onCreate inflates the layout, checks the five required views, then builds the binding. It
 * also loads the shared preferences, creates a FlickerSolar and sets up the chart with an empty
 * data set. onResume registers that FlickerSolar for light readings at the fastest rate and starts
 * a new sampling thread running a FlickerRunnable. onPause unregisters it and interrupts the
 * thread, so each resume is paired with one pause.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.calrovio.photometer.databinding.ActivityFlickerToolBinding;
import com.github.mikephil.charting.data.LineData;

import androidx.appcompat.app.AppCompatActivity;

public class FlickerTool extends AppCompatActivity
{
    public static final int DEFAULT_FLAG = 0;

    public ActivityFlickerToolBinding binding;
    public SharedPreferences preferences;
    
    public FlickerSolar flickerSolar;
    public LineChart chart;
    public Thread sampleThread;

    @Override
    // onCreate is called when the activity is first created.
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root is returned unattached; it is cast and set as the
        // content view only after every required view is found.
        View view = getLayoutInflater().inflate(R.layout.activity_flicker_tool, null, false);
        // Each required view is looked up; a missing one is reported by its resource name
        int missingId = R.id.luxValue;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, R.id.luxValue);
        if (firstLabel != null) {
            missingId = R.id.frequencyText;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, R.id.frequencyText);
            if (secondLabel != null) {
                missingId = R.id.lineChart;
                LineChart lineChart = (LineChart) ViewBindings.findChildViewById(view, R.id.lineChart);
                if (lineChart != null) {
                    missingId = R.id.modulationText;
                    TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, R.id.modulationText);
                    if (thirdLabel != null) {
                        missingId = R.id.percentText;
                        TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.percentText);
                        if (fourthLabel != null) {
                            // The cast requires the layout's root to be a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new ActivityFlickerToolBinding(root, firstLabel, secondLabel, lineChart,
                                    thirdLabel, fourthLabel);
                            setContentView(root);

                            // Both calls are skipped when getSupportActionBar() returns null.
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                getSupportActionBar().setTitle("Flicker Meter");
                            }

                            // This must run before FlickerSolar is built, because its constructor
                            // copies tool.preferences. Building it first would leave FlickerSolar
                            // with a null preferences reference, which fails on its first sensor
                            // event.
                            preferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_package_key), Context.MODE_PRIVATE);

                            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                            flickerSolar = new FlickerSolar(sensorManager, this);

                            // Configure the chart and attach an empty data set.
                            chart = binding.chart;
                            chart.getDescription().a = false;
                            chart.setTouchEnabled(true);
                            chart.setDragEnabled(true);
                            chart.setScaleEnabled(true);
                            chart.setPinchZoom(true);

                            // The chart starts with a LineData that holds no data sets, so it
                            // draws nothing until entries are added.
                            LineData dataset = new LineData();
                            chart.setData(dataset);

                            chart.getXAxis().a = false;
                            chart.getAxisLeft().o = true;
                            chart.getAxisRight().a = false;
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    // onPause is called when the system is about to resume executing a previous activity.
    public final void onPause() {
        super.onPause();
        // Unregistering stops light events from reaching FlickerSolar while the screen is hidden.
        // interrupt only sets the thread's interrupt flag, so the runnable has to notice it in
        // order to stop.
        if (flickerSolar != null) flickerSolar.sensorManager.unregisterListener(flickerSolar);
        if (sampleThread != null) sampleThread.interrupt();
    }

    @Override
    // onResume is called when the activity will start interacting with the user.
    public final void onResume() {
        super.onResume();
        if (flickerSolar != null) {
            if (flickerSolar.lightSensor != null) {
                // Registration is skipped when the device has no light sensor, so FlickerSolar's
                // values stay at their defaults. With SENSOR_DELAY_FASTEST, the event rate that
                // FlickerSolar averages into flickerFrequency is as high as the device delivers.
                flickerSolar.sensorManager.registerListener(flickerSolar, flickerSolar.lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
        // The sampling thread starts on every resume, since onPause interrupts it.
        sampleThread = new Thread(new FlickerRunnable(this, 0));
        sampleThread.start();
    }

    @Override
    // Handles navigation by delegating to the back action.
    public final boolean onSupportNavigateUp() {
        // The default back action finishes this activity; returning true tells the framework the
        // up navigation was handled.
        onBackPressed();
        return true;
    }
}
