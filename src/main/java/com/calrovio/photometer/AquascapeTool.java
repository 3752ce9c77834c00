/*
 * Drives a light-reading screen: a half gauge with three colored bands, a line chart that plots a
 * stored reading once a second, and a DisplayController panel tied to an AquascapeSolar sensor.
 * onCreate wires the views, opens the shared preferences, builds the gauge and the chart (which
 * starts the one-second chart thread), hooks up the reset button and, with fine-location
 * permission, asks for GPS fixes. onResume registers the sensor listener and starts a 500 ms
 * thread that pushes the "metric" preference into DisplayController, and onPause undoes both.
 * onDestroy stops the chart thread and the location updates. Each fix is geocoded on its own
 * background thread, shown on the UI thread and saved as strings in the preferences.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ekn.gruzer.gaugelibrary.b_2;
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
import common.DisplayController;
import common.IdResources;
import common.StringResources;
import common.StyleResources;

import com.calrovio.photometer.databinding.ActivityAquascapeToolBinding;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AquascapeTool extends AppCompatActivity implements OnChartValueSelectedListener, LocationListener {

    /**
     * Looked up in setupChart. addEntry and the reset button both act on it, so setupChart must
     * run before the first tick or tap.
     */
    private LineChart chart;
    /**
     * Built in onCreate from the sensor service and this activity. Its listener is registered in
     * onResume and removed in onPause.
     */
    private AquascapeSolar sensor;
    /**
     * Replaced by a new thread on every onResume and interrupted in onPause, so each instance
     * lives from one resume to the next pause.
     */
    private Thread pollThread;
    /**
     * Started once from setupChart and interrupted only in onDestroy, so the chart keeps gaining
     * points while the activity is paused.
     */
    private Thread dataThread;
    private LocationManager locationManager;
    private DisplayController meterDisplay;
    private float lineSpacing;
    private FirebaseAnalytics analytics;
    /**
     * Read right away by setupGauge and by the chart thread, and later by the poll thread and the
     * geocoding threads.
     */
    protected SharedPreferences prefs;
    public ActivityAquascapeToolBinding binding;
    // The views AquascapeSolar writes the reading, its rating and the description to.
    android.widget.TextView currentValue, solarValue, description;
    com.ekn.gruzer.gaugelibrary.HalfGauge halfGauge;

    /**
     * Both methods come from OnChartValueSelectedListener, which lets the activity be passed to
     * setOnChartValueSelectedListener. They are left empty, so selecting a point has no effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {}

    @Override
    public void onNothingSelected() {}

    /**
     * Runs once per activity instance and holds all one-time setup. The work tied to the screen
     * being in front lives in onResume and onPause.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to be inflated and set as the content view first. The view fields below
        // and the findViewById call in setupChart depend on it.
        binding = ActivityAquascapeToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentValue = binding.textView36;
        solarValue = binding.textView39;
        description = binding.textView20;
        halfGauge = binding.gauge;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        analytics = FirebaseAnalytics.getInstance(this);
        // Must be assigned before setupGauge reads "metric" and before setupChart starts the
        // thread whose addEntry reads the plotted value.
        prefs = getApplicationContext().getSharedPreferences(getString(StringResources.preference_file_key), Context.MODE_PRIVATE);
        sensor = new AquascapeSolar((SensorManager)getSystemService(SENSOR_SERVICE), this);
        meterDisplay = new DisplayController(this, binding.meterLayout.getRoot(), sensor);

        // Unlike the guarded calls above, requireNonNull throws a NullPointerException here if the
        // theme gives no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(StringResources.aquascape_title);

        setupGauge();

        setupChart();
        setupResetButton();

        // Only fine-location permission is checked here, and no permission is requested. Without
        // the grant no fixes arrive and nothing is geocoded.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * Sets up the chart with an empty LineData. The data set itself is created lazily by the first
     * addEntry. The method ends by starting the data thread, so each call starts another thread
     * adding points to the same chart.
     */
    public void setupChart() {
        TypedValue tv = new TypedValue();
        // Resolving the theme's colorForeground gives a text color that follows the current theme.
        // It is applied to the values, the legend and the x and left axes.
        getTheme().resolveAttribute(android.R.attr.colorForeground, tv, true);
        int textColor = tv.data;

        chart = findViewById(IdResources.lux_chart);
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().setEnabled(true);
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

        chart.getDescription().setText(getResources().getString(StringResources.chart_description));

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
        // The left axis is fixed at 0 to 50 instead of fitting the data. The right axis is
        // switched off below, so only this scale shows.
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        lineSpacing = 10.0f;

        chart.getAxisRight().setEnabled(false);

        startDataThread();
    }

    /**
     * Called on the UI thread once a second by the data thread. It appends the float stored under
     * "LUXvaqua" (0 when the key is absent) as the next point of data set 0.
     */
    private void addEntry() {
        LineData data = chart.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            // On the first tick the empty LineData has no set yet, so createSet builds it here.
            // Later ticks reuse it.
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }
            // The x value is the set's entry count before adding, so points land at 0, 1, 2, and
            // so on: the first tick goes at x = 0, the tenth at x = 9.
            data.addEntry(new Entry(set.getEntryCount(), prefs.getFloat("LUXvaqua", 0.0F)), 0);
            chart.p();
            // Caps the visible span at 60 x-units, about the last minute at one point per second.
            // Older points stay in the data and can be reached by dragging.
            chart.setVisibleXRangeMaximum(60.0F);
            chart.M(data.getEntryCount());
        }
    }

    /**
     * Builds the single plotted line on the left axis. The chart_line color is used for the line,
     * circles and fill. A circle radius of 0 and drawn values switched off leave a bare line.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Lux (lx)");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
        set.setCircleColor(ContextCompat.getColor(this, ColorResources.chart_line));
        set.setLineWidth(2.0F);
        set.setCircleRadius(0.0F);
        set.setFillAlpha(65);
        set.setFillColor(ContextCompat.getColor(this, ColorResources.chart_line));
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawVerticalHighlightIndicator(false);
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(9.0F);
        set.setDrawValues(false);
        return set;
    }

    /**
     * Posts addEntry to the UI thread and then sleeps 1000 ms, with no end condition. The chart is
     * only changed inside the posted task, never on this thread.
     */
    private void startDataThread() {
        dataThread = new Thread(() -> {
            while (true) {
                runOnUiThread(() -> addEntry());
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
        dataThread.start();
    }

    /**
     * Any exception, such as a SecurityException from the location service, is caught and printed.
     * The screen then runs without fixes.
     */
    private void startLocationUpdates() {
        try {
            Context context = getApplicationContext();

            locationManager = (LocationManager)context.getSystemService(LOCATION_SERVICE);
            int finePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            int coarsePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);

            if (finePermission == PackageManager.PERMISSION_GRANTED || coarsePermission == PackageManager.PERMISSION_GRANTED) {
                // Asks the "gps" provider for fixes at least 3000 ms and 5 m apart, delivered to
                // onLocationChanged. They continue through pauses and are removed only in
                // onDestroy.
                locationManager.requestLocationUpdates("gps", 3000, 5, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling invalidate after e() makes the view redraw at once rather than waiting for the next
     * addEntry tick.
     */
    private void setupResetButton() {
        binding.resetButton.setOnClickListener(view -> {
            chart.e();
            chart.invalidate();
        });
    }

    /**
     * Reads "metric" only once, so changing that preference later leaves the bands and unit label
     * as they are until a new instance is created. Both branches add an empty b_2 before the three
     * colored ones.
     */
    private void setupGauge() {
        int isMetric = prefs.getInt("metric", 0);

        // When "metric" is 1, the foot-candle scale is used. Each bound is the matching lux bound
        // below divided by 10.764 and rounded: 300 gives 27.9, so 28; 1000 gives 92.9, so 93; 3000
        // gives 278.7, so 279.
        if (isMetric == 1) {
            binding.gauge.a(new b_2());

            b_2 redRange = new b_2();
            redRange.d(Color.parseColor("#dd2c00"));
            redRange.e(0.0);
            redRange.f(28.0);

            b_2 yellowRange = new b_2();
            yellowRange.d(Color.parseColor("#ffd600"));
            yellowRange.e(28.0);
            yellowRange.f(93.0);

            b_2 greenRange = new b_2();
            greenRange.d(Color.parseColor("#00c853"));
            greenRange.e(93.0);
            greenRange.f(279.0);

            binding.gauge.a(redRange);
            binding.gauge.a(yellowRange);
            binding.gauge.a(greenRange);

            binding.gauge.setMinValue(0.0);
            // The maximum, 279, equals the last number given to greenRange, so the gauge scale
            // ends where the colored ranges end.
            binding.gauge.setMaxValue(279.0);

            binding.gauge.setValue(0.0);

            binding.unitLabel.setText(StringResources.unit_foot_candles);
        } else {
            binding.gauge.a(new b_2());

            b_2 redRange = new b_2();
            redRange.d(Color.parseColor("#dd2c00"));
            redRange.e(0.0);
            redRange.f(300.0);

            b_2 yellowRange = new b_2();
            yellowRange.d(Color.parseColor("#ffd600"));
            yellowRange.e(300.0);
            yellowRange.f(1000.0);

            b_2 greenRange = new b_2();
            greenRange.d(Color.parseColor("#00c853"));
            greenRange.e(1000.0);
            greenRange.f(3000.0);

            binding.gauge.a(redRange);
            binding.gauge.a(yellowRange);
            binding.gauge.a(greenRange);

            binding.gauge.setMinValue(0.0);
            // The numbers given to the three objects follow on from each other (0–300, 300–1000,
            // 1000–3000), and the gauge maximum matches the last of them.
            binding.gauge.setMaxValue(3000.0);

            binding.gauge.setValue(0.0);

            binding.unitLabel.setText(StringResources.unit_lux);
        }

        binding.gauge.setEnableBackGroundShadow(false);
        binding.gauge.setEnableNeedleShadow(false);
    }

    /**
     * Every 500 ms posts a task to the UI thread that passes whether "metric" equals 1 to
     * DisplayController.setMetric, so a changed unit preference reaches the panel within half a
     * second.
     */
    private void startGaugeThread() {
        pollThread = new Thread(() -> {
            try {
                // The loop ends either through this check or through the InterruptedException that
                // sleep throws when onPause interrupts the thread.
                while (!pollThread.isInterrupted()) {
                    Thread.sleep(500L);
                    runOnUiThread(() -> {
                        if (meterDisplay != null) {
                            meterDisplay.setMetric(prefs.getInt("metric", 0) == 1);
                        }
                    });
                }
            } catch (InterruptedException e) {
                // Interrupted in onPause; polling ends here.
            }
        });
        pollThread.start();
    }

    /**
     * Called on the main thread, where the updates were requested. The Geocoder lookup can block
     * on network I/O, so it runs on a fresh thread, one per fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            // Only one result is requested. A null or empty list, or an exception such as an
            // IOException when no geocoding service answers, leaves the panel and the preferences
            // unchanged.
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String addressText = address.getAddressLine(0);

                String fullInfo = addressText + "\n" +
                        "Latitude: " + location.getLatitude() + "\n" +
                        "Longitude: " + location.getLongitude();

                // The DisplayController calls are posted to the UI thread because views may only
                // be touched there. fullInfo puts the first address line, the latitude and the
                // longitude on separate lines.
                if (meterDisplay != null) {
                    runOnUiThread(() -> {
                        meterDisplay.setLocationInfo(fullInfo);
                        meterDisplay.setAddress(addressText);
                    });
                }

                // Each part is written with its own edit and an asynchronous apply. The
                // coordinates are stored as their String.valueOf text.
                prefs.edit().putString("adres1", address.getThoroughfare()).apply();
                prefs.edit().putString("city1", address.getLocality()).apply();
                prefs.edit().putString("state1", address.getAdminArea()).apply();
                prefs.edit().putString("country1", address.getCountryName()).apply();
                prefs.edit().putString("postalCode", address.getPostalCode()).apply();
                prefs.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                prefs.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }).start();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
    @Override
    public void onProviderEnabled(String provider) {}
    @Override
    public void onProviderDisabled(String provider) {}

    /**
     * Undone step by step in onPause, so every return to the front registers the sensor again and
     * starts a fresh poll thread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sensor != null) sensor.registerSensorListener();
        // Started on every resume. The interrupt sent in onPause ends its loop.
        startGaugeThread();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensor != null) sensor.unregisterSensorListener();
        if (meterDisplay != null) meterDisplay.pause();
        // Interrupting the poll thread ends its loop. The chart thread and the location updates
        // keep running.
        if (pollThread != null) pollThread.interrupt();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataThread != null) dataThread.interrupt();
        // Removes the location updates requested in onCreate. After this, this manager sends no
        // more onLocationChanged calls.
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    /**
     * Shows the info text in a dialog with the app icon. The OK button only closes it.
     */
    public void showInfoDialog() {
        new AlertDialog.Builder(this)
                .setTitle(StringResources.dialog_title)
                .setIcon(StyleResources.app_icon)
                .setMessage(StringResources.info_message)
                .setPositiveButton(StringResources.ok,
                        (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Built the same way as showInfoDialog, but with the disclaimer text.
     */
    public void showDisclaimerDialog() {
        new AlertDialog.Builder(this)
                .setTitle(StringResources.dialog_title)
                .setIcon(StyleResources.app_icon)
                .setMessage(StringResources.disclaimer_message)
                .setPositiveButton(StringResources.ok,
                        (dialog, which) -> dialog.dismiss())
                .show();
    }
}
