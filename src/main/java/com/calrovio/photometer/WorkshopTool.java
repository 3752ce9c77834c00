/*
 * Activity that shows a light reading on a half gauge, plots a sampled value on a scrolling line
 * chart and turns GPS fixes into an address. onCreate binds the views, builds a WorkshopSolar
 * sensor controller and a DisplayController around it, then sets up the gauge from the stored
 * unit, the chart (which also starts a sensor-read thread) and the action button. onResume
 * registers the sensor listener, requests location updates and starts a worker thread, and onPause
 * undoes each of these; the sensor-read thread is interrupted only in onDestroy. The chart samples
 * a float kept in shared preferences, and location fixes are geocoded off the main thread and
 * written back to those preferences. Static methods take the activity as an argument to reach its
 * private members, and any UI work they do is posted through runOnUiThread.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import com.github.mikephil.charting.components.Description;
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

import da.ButtonClickListener;
import da.ColorResources;
import da.DisplayController;
import da.GpsDialogListener;
import da.IdResources;
import da.PermissionDialogListener;
import da.SensorLoopTask;
import da.SensorReadTask;
import da.StringResources;
import da.StyleResources;
import da.UiRefreshTask;
import da.UiTimerTask;

import com.calrovio.photometer.databinding.ActivityWorkshopToolBinding;

import java.util.List;
import java.util.Locale;

public class WorkshopTool extends AppCompatActivity implements OnChartValueSelectedListener, LocationListener {

    public ActivityWorkshopToolBinding binding;
    // The views WorkshopSolar writes the reading, its rating and the description to.
    android.widget.TextView currentValue, solarValue, description;
    /**
     * Same view as binding.gauge; setupGauge configures it through binding rather than through
     * this field.
     */
    com.ekn.gruzer.gaugelibrary.HalfGauge halfGauge;
    private FirebaseAnalytics firebaseAnalytics;
    private LocationManager locationManager;

    // Controller die de sensor uitleest
    private WorkshopSolar sensorController;
    private da.DisplayController displayController;
    // Thread object zodat we hem kunnen stoppen
    private Thread workerThread;
    /**
     * Set by startSensorLoop and interrupted only in onDestroy, so unlike workerThread it keeps
     * running across pause and resume.
     */
    private Thread sensorLoopThread;

    private LineChart chart;
    private float axisStep;
    /**
     * Private preferences file whose name comes from a string resource; it holds the unit choice
     * under "metric" and the chart sample under "LUXv7", and it receives the geocoded address.
     */
    protected SharedPreferences preferences;

    /**
     * Chart selection callbacks required by OnChartValueSelectedListener and registered in
     * setupChart; both ignore the event.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are taken from the binding right after setContentView, so they refer to the layout
        // actually on screen.
        binding = ActivityWorkshopToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentValue = binding.textView36;
        solarValue = binding.textView39;
        description = binding.textView20;
        halfGauge = binding.gauge;

        // Configure action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(da.StringResources.Z2);
        }

        // Initialize objects
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        preferences = getApplicationContext().getSharedPreferences(getString(da.StringResources.q1), Context.MODE_PRIVATE);

        // Hardware (Sensors) initialiseren
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // WorkshopSolar gets the activity itself as well as the sensor manager; its listener is
        // registered in onResume, not here.
        sensorController = new WorkshopSolar(sensorManager, this);

        // Initialize DisplayController
        displayController = new DisplayController(
                this,
                binding.displayLayout.getRoot(),
                sensorController
        );

        // Setup components
        setupGauge();
        // Order matters: setupGauge reads preferences, so preferences must already be assigned,
        // and setupChart ends by starting the sensor-read thread.
        setupChart();
        setupClickListeners();

        // Request location updates
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // Only the fine permission is checked here, while startLocationUpdates itself goes
            // ahead if either fine or coarse permission is granted.
            startLocationUpdates();
        }
    }

    /**
     * Setup click listeners
     */
    private void setupClickListeners() {
        binding.actionButton.setOnClickListener(new da.ButtonClickListener(this));
    }

    // Wanneer scherm actief wordt, start de sensor
    @Override
    protected void onResume() {
        super.onResume();
        if (sensorController != null) {
            // Paired with unregisterSensorListener in onPause, so the sensor is listened to only
            // while the screen is in the foreground.
            sensorController.registerSensorListener();
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // Needed on every resume because onPause removes the location updates.
            startLocationUpdates();
        }
        // Start worker thread
        startWorkerThread();
    }

    // Wanneer scherm verdwijnt, stop de sensor (BELANGRIJK!)
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorController != null) {
            sensorController.unregisterSensorListener();
        }
        if (displayController != null) {
            displayController.stop();
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // Worker thread stoppen
        if (workerThread != null) {
            // pollSensor checks this field's interrupt flag and sleeps between passes, so an
            // interrupt wakes it with InterruptedException and ends its loop.
            workerThread.interrupt();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sensorLoopThread != null) {
            sensorLoopThread.interrupt();
        }
    }

    private void setupGauge()
    {
        // A stored "metric" of 1 selects the 0 to 93 scale and unit label t0; any other value,
        // including the default 0 when the key is unset, selects 0 to 1000.
        int unit = preferences.getInt("metric", 0);
        if (unit == 1) {
            // Three Range objects follow, each given a colour through d and two numbers through e
            // and f; the colours run red, yellow, green and the numbers tile the scale without
            // gaps: 0–37, 37–56, 56–93.
            binding.gauge.a(new Range());
            Range gaugeRange1 = new Range();
            gaugeRange1.d(Color.parseColor("#dd2c00"));
            gaugeRange1.e(0.0);
            gaugeRange1.f(37.0);

            Range gaugeRange2 = new Range();
            gaugeRange2.d(Color.parseColor("#ffd600"));
            gaugeRange2.e(37.0);
            gaugeRange2.f(56.0);

            Range gaugeRange3 = new Range();
            gaugeRange3.d(Color.parseColor("#00c853"));
            gaugeRange3.e(56.0);
            gaugeRange3.f(93.0);

            binding.gauge.a(gaugeRange1);
            binding.gauge.a(gaugeRange2);
            binding.gauge.a(gaugeRange3);
            // Minimum and maximum match the first and last numbers given to the ranges, and the
            // needle starts at 0.
            binding.gauge.setMinValue(0.0);
            binding.gauge.setMaxValue(93.0);
            binding.gauge.setValue(0.0);
            binding.unitLabel.setText(da.StringResources.t0);
        } else {
            // Same three-colour layout as above, scaled to 0–1000 with breaks at 400 and 600.
            binding.gauge.a(new Range());
            Range gaugeRange1 = new Range();
            gaugeRange1.d(Color.parseColor("#dd2c00"));
            gaugeRange1.e(0.0);
            gaugeRange1.f(400.0);

            Range gaugeRange2 = new Range();
            gaugeRange2.d(Color.parseColor("#ffd600"));
            gaugeRange2.e(400.0);
            gaugeRange2.f(600.0);

            Range gaugeRange3 = new Range();
            gaugeRange3.d(Color.parseColor("#00c853"));
            gaugeRange3.e(600.0);
            gaugeRange3.f(1000.0);

            binding.gauge.a(gaugeRange1);
            binding.gauge.a(gaugeRange2);
            binding.gauge.a(gaugeRange3);
            binding.gauge.setMinValue(0.0);
            binding.gauge.setMaxValue(1000.0);
            binding.gauge.setValue(0.0);
            binding.unitLabel.setText(da.StringResources.Q0);
        }
        binding.gauge.setEnableBackGroundShadow(false);
        binding.gauge.setEnableNeedleShadow(false);
    }

    /**
     * Start de worker thread.
     */
    private void startWorkerThread() {
        // Maak de taak ('Runnable')
        da.SensorLoopTask task = new da.SensorLoopTask(this);

        // Start de thread
        workerThread = new Thread(task);
        // A new Thread is created on each resume and overwrites the field, so only the latest one
        // can be interrupted by onPause.
        workerThread.start();
    }

    /**
     * Clear the chart data.
     */
    public static void clearChart(WorkshopTool workshopTool, View view)
    {
        // An empty LineData has no data sets, so the next addLuxEntry finds nothing at index 0,
        // creates a fresh set and restarts the x values at 0.
        LineData data = new LineData();
        workshopTool.chart.d();
        workshopTool.chart.setData(data);
        workshopTool.chart.invalidate();
    }

    /**
     * Deze functie draait in de worker thread en ververst elke halve seconde de UI.
     */
    public static void pollSensor(WorkshopTool workshopTool)
    {
        try {
            // The condition rereads the workerThread field on every pass, so it follows whichever
            // thread is stored there at that moment. Each pass waits 500 ms and then posts a
            // UiRefreshTask to the main thread.
            while (!workshopTool.workerThread.isInterrupted()) {
                Thread.sleep(500);
                workshopTool.runOnUiThread(new UiRefreshTask(workshopTool));
            }
        } catch (InterruptedException e) {
            // Thread is gestopt, spring uit de loop
        }
    }

    public static void refreshChart(WorkshopTool workshopTool)
    {
        // Static entry point that takes the activity explicitly, since addLuxEntry is private.
        workshopTool.addLuxEntry();
    }

    /**
     * Add Lux entry to chart
     */
    private void addLuxEntry()
    {
        // getData is null only before setupChart has set data; in that case the sample is dropped.
        LineData data = (LineData) chart.getData();
        if (data != null) {
            ILineDataSet dataSet = (ILineDataSet) data.getDataSetByIndex(0);

            // Created lazily, so a chart emptied by clearChart gets a new set on its next sample.
            if (dataSet == null) {
                dataSet = createLuxDataSet();
                data.addDataSet(dataSet);
            }

            // Get lux value from preferences
            float luxValue = preferences.getFloat("LUXv7", 0.0f);

            // Add new entry
            data.addEntry(new Entry(dataSet.getEntryCount(), luxValue), 0);

            chart.p();
            // Limits the visible window to 60 x units, so only the latest 60 samples show while
            // older ones stay in the data.
            chart.setVisibleXRangeMaximum(60);
            chart.M(data.getEntryCount());
        }
    }

    /**
     * Create Lux data set for chart
     */
    private LineDataSet createLuxDataSet()
    {
        // A null entry list starts the set empty; addLuxEntry adds points one at a time.
        LineDataSet set = new LineDataSet(null, "Lux (lx)");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ContextCompat.getColor(this, da.ColorResources.c));
        set.setCircleColor(ContextCompat.getColor(this, da.ColorResources.c));
        set.setLineWidth(2);
        set.setCircleRadius(0f);
        set.setFillAlpha(65);
        set.setFillColor(ContextCompat.getColor(this, da.ColorResources.c));
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawVerticalHighlightIndicator(false);
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(9f);
        // This set's own false takes effect because the set is added after the data-level
        // setDrawValues(true) in setupChart.
        set.setDrawValues(false);
        return set;
    }

    public static void startUiTimer(WorkshopTool workshopTool)
    {
        try {
            // Loops until interrupted, posting a UiTimerTask first and then sleeping one second,
            // so the first task is posted immediately. An interrupt ends the loop and prints the
            // stack trace.
            while (true) {
                workshopTool.runOnUiThread(new da.UiTimerTask(workshopTool));
                Thread.sleep(1000L);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start location updates
     */
    private void startLocationUpdates()
    {
        try {
            // Kept in the field so onPause can remove the updates.
            locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);

            // Returns without requesting updates only when both the fine and the coarse permission
            // are missing.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Uses the GPS provider with at least 3000 ms and 5 metres between updates and
            // delivers them to this activity's onLocationChanged. Any exception is printed and
            // swallowed.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    3000L,
                    5.0F,
                    this
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Geocoder.getFromLocation blocks while it looks up the address, so each fix gets its own
        // new thread; at most one address is requested.
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1
            );

            // A null or empty result leaves both the display and the preferences unchanged.
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String addressLine = address.getAddressLine(0);
                String locationInfo = addressLine + "\nLatitude: " + location.getLatitude()
                        + "\nLongitude: " + location.getLongitude();

                // Update UI
                if (displayController != null) {
                    // Views may be touched only on the main thread, so the text updates are posted
                    // there.
                    runOnUiThread(() -> {
                    displayController.setLocationText(locationInfo);
                    displayController.setAddressLine(addressLine);
                    });
                }

                // Save to preferences
                preferences.edit().putString("adres1", address.getThoroughfare()).apply();
                // Each key, like adres1 just above, goes through its own editor and apply call;
                // Address getters return null for any part the geocoder did not supply.
                preferences.edit().putString("city1", address.getLocality()).apply();
                preferences.edit().putString("state1", address.getAdminArea()).apply();
                preferences.edit().putString("country1", address.getCountryName()).apply();
                preferences.edit().putString("postalCode", address.getPostalCode()).apply();
                // Coordinates are stored as decimal strings through String.valueOf.
                preferences.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                preferences.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch (Exception e) {
            // Geocoder failures, such as an IOException when no network is available, are printed
            // and that fix is skipped.
            e.printStackTrace();
        }
        }).start();
    }

    /**
     * Provider and status callbacks required by LocationListener; they ignore their input.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Start een achtergrondthread voor de sensor-loop.
     */
    private void startSensorLoop()
    {
        // Each call starts one more sensor-read thread, kept so that onDestroy can interrupt it.
        da.SensorReadTask sensorTask = new da.SensorReadTask(this);
        sensorLoopThread = new Thread(sensorTask);
        // setupChart is the only caller in this class, so one such thread is started per onCreate.
        sensorLoopThread.start();
    }

    /**
     * Setup the Lux chart
     */
    public void setupChart()
    {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's foreground colour so the chart text, legend and axis labels follow
        // the current theme.
        getTheme().resolveAttribute(android.R.attr.colorForeground, typedValue, true);
        int textColor = typedValue.data;

        // Looked up by resource id rather than through the binding, so the id must exist in the
        // inflated layout.
        chart = findViewById(da.IdResources.d4);
        chart.setOnChartValueSelectedListener(this);

        Description description = chart.getDescription();
        description.setEnabled(true);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true);

        LineData data = new LineData();
        data.setValueTextColor(textColor);
        data.setDrawValues(true);
        data.setValueTextColor(textColor);

        chart.setData(data);
        chart.getDescription().setText(this.getResources().getString(da.StringResources.P0));

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(textColor);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(textColor);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(textColor);
        // Left axis is fixed at 0 to 50 instead of scaling to the data; the right axis is turned
        // off below.
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        axisStep = 10f;

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Called last, so the sensor-read thread starts only after the chart and its empty data
        // exist.
        startSensorLoop();
    }

    /**
     * Show GPS dialog.
     */
    public void showGpsDialog()
    {
        // Shares title, icon and button text with showPermissionDialog; only the message and the
        // button listener differ.
        new AlertDialog.Builder(this)
                .setTitle(da.StringResources.n)
                .setIcon(da.StyleResources.a)
                .setMessage(da.StringResources.a0)
                .setPositiveButton(da.StringResources.l, new GpsDialogListener())
                .show();
    }

    /**
     * Show permission dialog.
     */
    public void showPermissionDialog()
    {
        // Like showGpsDialog, but with message b0 and a PermissionDialogListener on the button.
        new AlertDialog.Builder(this)
                .setTitle(da.StringResources.n)
                .setIcon(da.StyleResources.a)
                .setMessage(da.StringResources.b0)
                .setPositiveButton(da.StringResources.l, new PermissionDialogListener())
                .show();
    }

    /**
     * Dismiss first dialog.
     */
    public static void dismissFirstDialog(DialogInterface dialog, int which)
    {
        // Signature matches DialogInterface.OnClickListener.onClick, so it can act as a button
        // handler; the which argument is ignored.
        dialog.dismiss();
    }

    /**
     * Dismiss second dialog.
     */
    public static void dismissSecondDialog(DialogInterface dialog, int which)
    {
        // Same body and signature as dismissFirstDialog.
        dialog.dismiss();
    }

    /**
     * Refresh metric unit
     */
    public static void refreshMetric(WorkshopTool workshopTool)
    {
        // Does nothing until onCreate has built the controller; it passes true only when the
        // stored value is 1, the same test setupGauge uses.
        if (workshopTool.displayController != null) {
            int unit = workshopTool.preferences.getInt("metric", 0);
            workshopTool.displayController.setMetric(unit == 1);
        }
    }
}
