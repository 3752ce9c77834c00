/*
 * Displays a live light reading on a half gauge, a scrolling line chart and a display panel, and
 * shows a reverse-geocoded address for the device's position. onCreate opens the shared
 * preferences, builds the gauge scale from the "metric" preference and sets up the chart, which
 * starts the sensor thread; GPS updates start only if fine location is granted. onResume registers
 * the sensor listener and starts an update thread, and onPause unregisters the listener and
 * interrupts that thread. The chart does not read the sensor handler; it plots the "LUXv5" float
 * stored in the preferences. Location fixes are geocoded on a worker thread, shown through the
 * display controller on the UI thread and saved to the preferences.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ekn.gruzer.gaugelibrary.Range;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.ColorResources;
import common.IdResources;
import common.KitchenButtonListener;
import common.KitchenFirstDialogListener;
import common.KitchenSecondDialogListener;
import common.KitchenSensorRunnable;
import common.KitchenTickRunnable;
import common.KitchenUiRunnable;
import common.KitchenUpdateRunnable;
import common.DisplayController;
import common.StyleResources;
import common.StringResources;

import com.calrovio.photometer.databinding.ActivityKitchenToolBinding;

import java.util.List;
import java.util.Locale;

public class KitchenTool extends AppCompatActivity implements OnChartValueSelectedListener, LocationListener {
    /**
     * Set once in onCreate; every view this class touches is reached through it except the chart,
     * which setupChart finds by id.
     */
    public ActivityKitchenToolBinding binding;
    // The views KitchenSolar writes the reading, its rating and the description to.
    android.widget.TextView currentValue, solarValue, description;
    /**
     * Refers to the same view as binding.gauge; setupGauge configures the gauge through binding,
     * not through this field.
     */
    com.ekn.gruzer.gaugelibrary.HalfGauge halfGauge;
    /**
     * Assigned in setupChart, so clearChart and addLuxEntry only work once setupChart has run.
     */
    private LineChart chart;
    private float spacing;
    /**
     * Holds the "metric" unit flag, the "LUXv5" reading the chart plots, and the address fields
     * that onLocationChanged writes.
     */
    protected SharedPreferences preferences;
    /**
     * Created in onCreate with the system sensor service; its listener is registered in onResume
     * and unregistered in onPause.
     */
    private KitchenSolar sensorHandler;
    /**
     * Replaced with a new thread on every onResume and interrupted in onPause; runUiLoop checks
     * the interrupt flag of the thread held in this field on each pass.
     */
    private Thread updateThread;
    /**
     * Started from setupChart and interrupted in onDestroy.
     */
    private Thread sensorThread;
    private FirebaseAnalytics analytics;
    /**
     * Stays null unless startLocationUpdates ran, which is why onDestroy checks it before removing
     * updates.
     */
    private LocationManager locationManager;
    /**
     * Built in onCreate around sensorHandler; applyMetricUnit and the location callback check it
     * for null before use.
     */
    private DisplayController displayController;

    /**
     * Selecting a chart point has no effect; the listener is registered only because setupChart
     * passes this activity to the chart.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {}

    @Override
    public void onNothingSelected() {}

    /**
     * After the chart's e() call, invalidate() asks the view to redraw; this touches a view, so it
     * has to run on the main thread.
     */
    public static void clearChart(KitchenTool tool, View view) {
        tool.chart.e();
        tool.chart.invalidate();
    }

    /**
     * Every 500 ms it posts a KitchenUiRunnable to the main thread. An interrupt during the sleep
     * throws InterruptedException and ends the loop quietly; an interrupt between sleeps is seen
     * by the loop condition on the next pass.
     */
    public static void runUiLoop(KitchenTool tool) {
        try {
            while (!tool.updateThread.isInterrupted()) {
                Thread.sleep(500);
                tool.runOnUiThread(new KitchenUiRunnable(tool));
            }
        } catch (InterruptedException e) {}
    }

    /**
     * Posts a KitchenTickRunnable once per second, with the first post before any sleep. The only
     * exit is an interrupt of the calling thread while it sleeps, which prints the trace and
     * breaks out of the loop.
     */
    public static void runTickLoop(KitchenTool tool) {
        while (true) {
            tool.runOnUiThread(new KitchenTickRunnable(tool));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Static route to the private addLuxEntry; it changes the chart view, so callers must be on
     * the main thread.
     */
    public static void updateChart(KitchenTool tool) {
        tool.addLuxEntry();
    }

    /**
     * Takes the (dialog, which) arguments of a dialog click callback; the button index is ignored
     * and the dialog just closes.
     */
    public static void dismissFirstDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissSecondDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Reads the same key as setupGauge: a stored 1 selects metric units, and any other value or a
     * missing key (default 0) selects the default unit. Before onCreate has built the display
     * controller it does nothing.
     */
    public static void applyMetricUnit(KitchenTool tool) {
        if (tool.displayController != null) {
            int metric = tool.preferences.getInt("metric", 0);
            tool.displayController.setMetricUnit(metric == 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and setContentView must come before the field assignments below and before
        // setupGauge, setupChart and setupButtonListener, which all read views.
        binding = ActivityKitchenToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentValue = binding.textView36;
        solarValue = binding.textView39;
        description = binding.textView20;
        halfGauge = binding.gauge;

        // getSupportActionBar() returns null when the theme provides no action bar, so the title
        // and up button are set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(StringResources.kitchenToolTitle);
        }
        analytics = FirebaseAnalytics.getInstance(this);
        // The preferences must be open before setupGauge, which reads "metric" straight away.
        preferences = getApplicationContext().getSharedPreferences(getString(StringResources.preferenceFile), Context.MODE_PRIVATE);

        // Created before the DisplayController because the controller is constructed with it.
        sensorHandler = new KitchenSolar((SensorManager) getSystemService(SENSOR_SERVICE), this);
        displayController = new DisplayController(this, binding.displayPanel.getRoot(), sensorHandler);

        // setupChart ends by starting the sensor thread, so the views and preferences above are
        // ready by the time it starts.
        setupGauge();
        setupChart();
        setupButtonListener();

        // Only fine location is checked here, whereas startLocationUpdates accepts fine or coarse;
        // with only coarse granted, no updates are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * Appends one point to data set 0, creating that set on the first call. The x value is the
     * set's entry count before the add, so points are numbered 0, 1, 2 in call order; with 5
     * points present, the next gets x = 5 and the stored "LUXv5" value, or 0 if the key is
     * missing, as y.
     */
    private void addLuxEntry() {

        LineData data = chart.getData();
        // data is null only if setupChart never set it, in which case the call adds nothing.
        if (data != null) {
            ILineDataSet set = (ILineDataSet) data.getDataSetByIndex(0);
            if (set == null) {
                set = createLuxDataSet();
                data.addDataSet(set);
            }

            data.addEntry(new Entry(set.getEntryCount(), preferences.getFloat("LUXv5", 0.0f)), 0);
            chart.p();
            // Applied after each add, so at most 60 x units, here 60 points, are visible at once;
            // older points scroll out of view but stay in the data.
            chart.setVisibleXRangeMaximum(60f);
            chart.M(data.getEntryCount());
        }
    }

    /**
     * Starts with no entries; circle radius 0 and drawValues false leave a plain line of width 2
     * tied to the left axis, the only axis left enabled.
     */
    private LineDataSet createLuxDataSet() {
        LineDataSet set = new LineDataSet(null, "Lux (lx)");

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ContextCompat.getColor(this, ColorResources.chartLine));
        set.setCircleColor(ContextCompat.getColor(this, ColorResources.chartLine));
        set.setLineWidth(2f);
        set.setCircleRadius(0f);
        set.setFillAlpha(65);
        set.setFillColor(ContextCompat.getColor(this, ColorResources.chartLine));
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawVerticalHighlightIndicator(false);
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(9f);
        set.setDrawValues(false);

        return set;
    }

    /**
     * Each call starts a new thread, kept so that onDestroy can interrupt it; setupChart is its
     * only caller.
     */
    private void startSensorThread() {
        sensorThread = new Thread(new KitchenSensorRunnable(this));
        sensorThread.start();
    }

    /**
     * Requests GPS fixes no more often than every 3000 ms and only after at least 5 m of movement,
     * delivered to onLocationChanged. The permission is checked again because
     * requestLocationUpdates throws SecurityException without it; any exception is printed and
     * swallowed, leaving location off while the activity keeps working.
     */
    private void startLocationUpdates() {
        try {
            // Assigned before the request, so onDestroy still calls removeUpdates even if the
            // request threw.
            locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupButtonListener() {
        binding.clearButton.setOnClickListener(new KitchenButtonListener(this));
    }

    // The gauge scale depends on the unit chosen in the "metric" preference.
    private void setupGauge() {
        // The scale is read once here; setupGauge is only called from onCreate, so changing
        // "metric" later does not rescale the gauge until the activity is created again. A stored
        // 1 picks the 0 to 93 scale; any other value, including the default 0, picks 0 to 1000.
        int metric = preferences.getInt("metric", 0);

        if (metric == 1) {
            binding.gauge.a(new Range());

            // The three ranges get adjoining values 0 to 28, 28 to 70 and 70 to 93; the last
            // matches setMaxValue(93) below, so change them together.
            Range redRange = new Range();
            redRange.d(Color.parseColor("#dd2c00"));
            redRange.e(0d);
            redRange.f(28d);

            Range yellowRange = new Range();
            yellowRange.d(Color.parseColor("#ffd600"));
            yellowRange.e(28d);
            yellowRange.f(70d);

            Range greenRange = new Range();
            greenRange.d(Color.parseColor("#00c853"));
            greenRange.e(70d);
            greenRange.f(93d);

            binding.gauge.a(redRange);
            binding.gauge.a(yellowRange);
            binding.gauge.a(greenRange);

            // The needle starts at 0.
            binding.gauge.setMinValue(0d);
            binding.gauge.setMaxValue(93d);
            binding.gauge.setValue(0d);
            binding.unitText.setText(StringResources.metricUnit);
        } else {
            binding.gauge.a(new Range());

            // Same three-range layout for the default unit, with adjoining values 0 to 300, 300 to
            // 750 and 750 to 1000, and 1000 as the maximum.
            Range redRange = new Range();
            redRange.d(Color.parseColor("#dd2c00"));
            redRange.e(0d);
            redRange.f(300d);

            Range yellowRange = new Range();
            yellowRange.d(Color.parseColor("#ffd600"));
            yellowRange.e(300d);
            yellowRange.f(750d);

            Range greenRange = new Range();
            greenRange.d(Color.parseColor("#00c853"));
            greenRange.e(750d);
            greenRange.f(1000d);

            binding.gauge.a(redRange);
            binding.gauge.a(yellowRange);
            binding.gauge.a(greenRange);

            binding.gauge.setMinValue(0d);
            binding.gauge.setMaxValue(1000d);
            binding.gauge.setValue(0d);
            // The unit label follows the same branch as the scale, so label and numbers always
            // match.
            binding.unitText.setText(StringResources.defaultUnit);
        }

        // Both shadow settings apply whichever branch ran.
        binding.gauge.setEnableBackGroundShadow(false);
        binding.gauge.setEnableNeedleShadow(false);
    }

    /**
     * Colours the chart text from the theme's colorForeground so it stays readable on light and
     * dark themes, configures the chart, legend and axes, and starts the sensor thread last. It
     * finds the chart by id, so it must run after setContentView.
     */
    public void setupChart() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.colorForeground, typedValue, true);
        // With resolveRefs set to true, data holds the final colour value, which is used for the
        // value, legend and axis text.
        int color = typedValue.data;
        chart = findViewById(IdResources.chart);
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().setEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true);

        // An empty LineData is set here so that addLuxEntry finds non-null data and creates the
        // lux data set on its first call.
        LineData data = new LineData();
        data.setValueTextColor(color);
        data.setDrawValues(true);
        data.setValueTextColor(color);
        chart.setData(data);

        chart.getDescription().setText(getResources().getString(StringResources.chartDescription));

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(color);

        XAxis xl = chart.getXAxis();
        xl.setTextColor(color);
        xl.setDrawGridLines(false);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(color);
        // The left axis is fixed at 0 to 50, independent of the gauge's 0 to 93 or 0 to 1000
        // scale.
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        spacing = 10f;

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is shown; createLuxDataSet ties the line to it.
        rightAxis.setEnabled(false);

        startSensorThread();
    }

    /**
     * A new Thread is made on each resume because a thread that has been started cannot be started
     * again; onPause interrupts the previous one.
     */
    private void startUpdateThread() {
        updateThread = new Thread(new KitchenUpdateRunnable(this));
        updateThread.start();
    }

    /**
     * The geocoder lookup runs on a background thread, and at most one result is
     * requested. A null or empty result leaves the display and the stored address unchanged.
     */
    @Override
    public void onLocationChanged(Location location) {
        // getFromLocation can block on network access, so it runs on a worker thread rather than
        // the main thread that delivers location callbacks.
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                String fullAddress = address.getAddressLine(0);
                // For a fix at 1.5, 2.5 this gives three lines: the address line, "Latitude: 1.5"
                // and "Longitude: 2.5"; a null address line is printed as "null".
                String locationInfo = fullAddress + "\nLatitude: " + location.getLatitude() + "\nLongitude: " + location.getLongitude();

                if (displayController != null) {
                    // This lambda runs on the worker thread, so the view updates are posted back
                    // to the main thread.
                    runOnUiThread(() -> {
                        displayController.setLocationInfo(locationInfo);
                        displayController.setAddress(fullAddress);
                    });
                }

                // Each key is committed in its own apply(), which writes asynchronously. A null
                // from getters such as getThoroughfare makes putString remove that key instead of
                // storing text. The coordinates are saved as strings, and the keys, including
                // "longtitude1", must be read back with exactly these spellings.
                preferences.edit().putString("adres1", address.getThoroughfare()).apply();
                preferences.edit().putString("city1", address.getLocality()).apply();
                preferences.edit().putString("state1", address.getAdminArea()).apply();
                preferences.edit().putString("country1", address.getCountryName()).apply();
                preferences.edit().putString("postalCode", address.getPostalCode()).apply();
                preferences.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                preferences.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch (Exception e) {
            // Geocoder failures, such as an IOException when the lookup service is unreachable,
            // are printed and dropped; the next fix tries again.
            e.printStackTrace();
        }
        }).start();
    }

    /**
     * Provider status changes are ignored; when GPS is disabled, fixes simply stop arriving.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    /**
     * The interrupt ends the UI loop; onResume starts a new updateThread along with sensor
     * listening.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorHandler != null) sensorHandler.unregisterSensorListener();
        if (displayController != null) displayController.pause();
        if (updateThread != null) updateThread.interrupt();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and after every pause, pairing sensor listening and a fresh update
        // thread with the teardown in onPause.
        super.onResume();
        if (sensorHandler != null) sensorHandler.registerSensorListener();
        startUpdateThread();
    }

    @Override
    protected void onDestroy() {
        // Interrupts the thread started in setupChart and stops GPS updates to this listener; the
        // update thread is already interrupted by onPause, which runs before onDestroy.
        super.onDestroy();
        if (sensorThread != null) sensorThread.interrupt();
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    /**
     * Builds and shows the dialog at once, so it must be called on the main thread; the button's
     * listener is a KitchenFirstDialogListener instance.
     */
    public void showFirstDialog() {
        new AlertDialog.Builder(this)
                .setTitle(StringResources.dialogTitle)
                .setIcon(StyleResources.dialogIcon)
                .setMessage(StringResources.firstDialogMessage)
                .setPositiveButton(StringResources.dialogButton, new KitchenFirstDialogListener())
                .show();
    }

    /**
     * Same dialog layout as showFirstDialog, with the second message and a
     * KitchenSecondDialogListener on the button.
     */
    public void showSecondDialog() {
        new AlertDialog.Builder(this)
                .setTitle(StringResources.dialogTitle)
                .setIcon(StyleResources.dialogIcon)
                .setMessage(StringResources.secondDialogMessage)
                .setPositiveButton(StringResources.dialogButton, new KitchenSecondDialogListener())
                .show();
    }

}
