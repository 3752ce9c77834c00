/*
 * Measures light with a half gauge and a line chart, and shows the address of the latest GPS fix.
 * onCreate passes the sensor manager to SchoolClassroomSolar and hands that object to a
 * DisplayController. It then builds the gauge, builds the chart (whose setup starts the sampling
 * thread) and wires the clear button. onResume registers the sensor and starts a thread that posts
 * SchoolSensorUpdater every 500 ms; onPause undoes both. The sampling thread and location updates
 * last until onDestroy. The public static methods reach the activity's private fields through
 * their activity argument, and one SharedPreferences file is shared by the UI thread and the
 * geocoding threads.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
import common.SchoolClockUpdater;
import common.SchoolConfirmListener;
import common.SchoolInfoListener;
import common.SchoolButtonListener;
import common.SchoolSamplingTask;
import common.SchoolSensorThread;
import common.SchoolSensorUpdater;
import common.StringResources;
import common.StyleResources;

import com.calrovio.photometer.databinding.ActivitySchoolClassroomBinding;

import java.util.Locale;

/**
 * Both listener interfaces are implemented by the activity itself: chart selection callbacks are
 * empty, and LocationListener receives the GPS fixes requested in startLocationUpdates.
 */
public class SchoolClassroomTool extends AppCompatActivity implements
        OnChartValueSelectedListener, LocationListener {

    /**
     * Inflated once in onCreate; every view field below is taken from it.
     */
    public ActivitySchoolClassroomBinding binding;
    // The views SchoolClassroomSolar writes the reading, its rating and the description to.
    android.widget.TextView currentValue, solarValue, description;
    /**
     * Same view as binding.gauge, which setupGauge configures directly.
     */
    com.ekn.gruzer.gaugelibrary.HalfGauge halfGauge;
    /**
     * Looked up by id in setupChart rather than taken from binding.
     */
    private LineChart chart;
    private FirebaseAnalytics analytics;

    /**
     * Registered in onResume, unregistered in onPause, and also given to meterPresenter.
     */
    private SchoolClassroomSolar luxSensor;
    private DisplayController meterPresenter;
    /**
     * Opened in onCreate before setupGauge, which reads it. It holds the metric unit flag, the
     * LUXv9 reading plotted by the chart and the address parts written by onLocationChanged.
     */
    protected SharedPreferences preferences;
    private float chartYOffset;

    /**
     * Stays null unless startLocationUpdates runs, so onDestroy checks it before removing updates.
     */
    private LocationManager locationManager;
    /**
     * Replaced on every onResume and interrupted on every onPause; runSensorLoop polls the
     * interrupt flag of whatever thread this field holds.
     */
    private Thread sensorThread;
    /**
     * Started once from setupChart during onCreate and interrupted only in onDestroy, so it keeps
     * running while the activity is paused.
     */
    private Thread samplingThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySchoolClassroomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentValue = binding.textView36;
        solarValue = binding.textView39;
        description = binding.textView20;
        halfGauge = binding.gauge;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(StringResources.J1);
        }

        analytics = FirebaseAnalytics.getInstance(this);
        // Must be set before setupGauge below, which reads the metric key from it.
        preferences = getApplicationContext().getSharedPreferences(getString(StringResources.q1), MODE_PRIVATE);

        SensorManager sensorManager =
                (SensorManager) getSystemService(SENSOR_SERVICE);

        // Created before meterPresenter because the presenter takes it as a constructor argument.
        luxSensor = new SchoolClassroomSolar(
                sensorManager,
                this
        );

        meterPresenter = new DisplayController(
                this,
                binding.meter.getRoot(),
                luxSensor
        );

        setupGauge();
        // setupChart starts the sampling thread as its last step, so sampling begins here in
        // onCreate, before onResume has registered the sensor.
        setupChart();
        setupButtons();

        // Only the fine permission is checked here, although startLocationUpdates also proceeds on
        // coarse alone; with only coarse granted, no updates are requested.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * Turns the stored int into a boolean for the presenter: 1 gives setMetric(true); any other
     * value, including the default 0, gives false. It does nothing while meterPresenter is null,
     * and it leaves the gauge ranges as setupGauge built them.
     */
    public static void applyUnitMode(final SchoolClassroomTool activity) {

        if (activity.meterPresenter != null) {

            int unitMode = activity.preferences.getInt("metric", 0);

            activity.meterPresenter.setMetric(
                    unitMode == 1
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (luxSensor != null) {
            luxSensor.registerSensorListener();
        }
        // A new sensor thread is needed on each resume because onPause interrupted the previous
        // one.
        startSensorThread();
    }

    @Override
    protected void onPause() {
        // Only the sensor side stops here; samplingThread and location updates keep running until
        // onDestroy.
        super.onPause();

        if (luxSensor != null) {
            luxSensor.unregisterSensorListener();
        }

        if (meterPresenter != null) {
            meterPresenter.pause();
        }

        if (sensorThread != null) {
            sensorThread.interrupt();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (locationManager != null) {
            // Updates are removed only here, so fixes keep arriving while the activity is paused.
            locationManager.removeUpdates(this);
        }

        if (samplingThread != null) {
            samplingThread.interrupt();
        }
    }

    private void setupChart() {

        TypedValue typedValue = new TypedValue();
        // Resolves the theme's colorForeground; typedValue.data then holds the color used for
        // every chart text below.
        getTheme().resolveAttribute(android.R.attr.colorForeground, typedValue, true);
        int backgroundColor = typedValue.data;

        chart = findViewById(IdResources.d4);
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().setEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true);

        LineData data = new LineData();
        // These LineData calls apply to the data sets present at call time, and there are none
        // yet, so the lux set added later keeps the settings from createLuxDataSet.
        data.setValueTextColor(backgroundColor);
        data.setDrawValues(true);
        data.setValueTextColor(backgroundColor);

        chart.setData(data);
        chart.getDescription().setText(
                getResources().getString(StringResources.P0)
        );

        Legend legend = chart.getLegend();
        legend.setForm(
                Legend.LegendForm.LINE
        );
        legend.setTextColor(backgroundColor);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(backgroundColor);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(backgroundColor);
        // The range is fixed at 0 to 50 rather than fitted to the data, so readings above 50 fall
        // outside the visible range.
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        chartYOffset = 10f;

        chart.getAxisRight().setEnabled(false);

        // Runs once per onCreate, so one sampling thread exists per activity instance.
        startSampling();
    }

    private void startSampling() {

        samplingThread =
                new Thread(new SchoolSamplingTask(this));

        samplingThread.start();
    }

    /**
     * Blocks the calling thread: it posts a SchoolClockUpdater to the UI thread, sleeps one second
     * and repeats until that sleep is interrupted. An interrupt that arrives while posting leaves
     * the flag set, so the next sleep throws at once and the loop still ends.
     */
    public static void runClockLoop(final SchoolClassroomTool activity) {

        while (true) {

            activity.runOnUiThread(
                    new SchoolClockUpdater(activity)
            );

            try {

                Thread.sleep(1000);

            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Posts a SchoolSensorUpdater every 500 ms. The loop checks the interrupt flag of the thread
     * held in activity.sensorThread; an interrupt during the sleep leaves through the empty catch
     * instead. Either way the method simply returns.
     */
    public static void runSensorLoop(final SchoolClassroomTool activity) {

        try {

            while (!activity.sensorThread.isInterrupted()) {

                // The sleep comes first, so the first update is posted 500 ms after the loop
                // starts.
                Thread.sleep(500);

                activity.runOnUiThread(
                        new SchoolSensorUpdater(activity)
                );
            }

        } catch (InterruptedException ignored) {
        }
    }

    /**
     * setupChart registers this listener, but selecting a point has no effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    private void setupButtons() {

        // clearButton is the only button wired here; its clicks go to SchoolButtonListener.
        binding.clearButton.setOnClickListener(
                new SchoolButtonListener(this)
        );
    }

    private void setupGauge() {

        // The preference is read once, when the gauge is built, so a later change to it does not
        // alter these ranges.
        int unitMode = preferences.getInt("metric", 0);

        // Unit mode 1. The e and f arguments of the three configured b_2 objects chain 0 to 14, 14
        // to 28 and 28 to 46: each f value equals the next e value, and the last equals the gauge
        // maximum of 46.
        if (unitMode == 1) {

            // This b_2 gets no d, e or f calls and is passed to a before the three configured
            // ones.
            binding.gauge.a(
                    new com.ekn.gruzer.gaugelibrary.b_2()
            );

            com.ekn.gruzer.gaugelibrary.b_2 segment1 =
                    new com.ekn.gruzer.gaugelibrary.b_2();

            segment1.d(Color.parseColor("#dd2c00"));
            segment1.e(0);
            segment1.f(14);

            com.ekn.gruzer.gaugelibrary.b_2 segment2 =
                    new com.ekn.gruzer.gaugelibrary.b_2();

            segment2.d(Color.parseColor("#ffd600"));
            segment2.e(14);
            segment2.f(28);

            com.ekn.gruzer.gaugelibrary.b_2 segment3 =
                    new com.ekn.gruzer.gaugelibrary.b_2();

            segment3.d(Color.parseColor("#00c853"));
            segment3.e(28);
            segment3.f(46);

            binding.gauge.a(segment1);
            binding.gauge.a(segment2);
            binding.gauge.a(segment3);

            binding.gauge.setMinValue(0.0);
            binding.gauge.setMaxValue(46.0);
            // The needle starts at the gauge minimum.
            binding.gauge.setValue(0.0);

            binding.unitText.setText(
                    StringResources.t0
            );

        } else {

            // Any other unit value, including the default 0, builds the same structure on a 0 to
            // 500 scale, with joins at 150 and 300.
            binding.gauge.a(
                    new com.ekn.gruzer.gaugelibrary.b_2()
            );

            com.ekn.gruzer.gaugelibrary.b_2 segment1 =
                    new com.ekn.gruzer.gaugelibrary.b_2();

            segment1.d(Color.parseColor("#dd2c00"));
            segment1.e(0);
            segment1.f(150);

            com.ekn.gruzer.gaugelibrary.b_2 segment2 =
                    new com.ekn.gruzer.gaugelibrary.b_2();

            segment2.d(Color.parseColor("#ffd600"));
            segment2.e(150);
            segment2.f(300);

            com.ekn.gruzer.gaugelibrary.b_2 segment3 =
                    new com.ekn.gruzer.gaugelibrary.b_2();

            segment3.d(Color.parseColor("#00c853"));
            segment3.e(300);
            segment3.f(500);

            binding.gauge.a(segment1);
            binding.gauge.a(segment2);
            binding.gauge.a(segment3);

            binding.gauge.setMinValue(0.0);
            binding.gauge.setMaxValue(500.0);
            binding.gauge.setValue(0.0);

            binding.unitText.setText(
                    StringResources.Q0
            );
        }

        // Applies to both branches.
        binding.gauge.setEnableBackGroundShadow(false);
        binding.gauge.setEnableNeedleShadow(false);
    }

    private void startLocationUpdates() {
        try {
            locationManager =
                    (LocationManager) getApplicationContext()
                            .getSystemService(LOCATION_SERVICE);

            // Either permission is enough to continue; with neither, the method returns and
            // locationManager is still set, but nothing is requested.
            boolean fineLocationGranted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;

            boolean coarseLocationGranted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;

            if (!fineLocationGranted && !coarseLocationGranted) {
                return;
            }

            // Asks the GPS provider for fixes spaced at least 3000 ms and 5 m apart, delivered to
            // onLocationChanged.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    3000L,
                    5.0f,
                    this
            );

        } catch (Exception e) {
            // A failure such as a SecurityException is printed, and no location updates are
            // active.
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Geocoder.getFromLocation blocks during the lookup, so each fix gets its own thread; a
        // slow lookup can still be running when the next fix arrives.
        new Thread(() -> {

        try {

            android.location.Geocoder geocoder =
                    new android.location.Geocoder(
                            this,
                            Locale.getDefault()
                    );

            // Asks for at most one address; only the first entry is read.
            java.util.List<android.location.Address> list =
                    geocoder.getFromLocation(
                            location.getLatitude(),
                            location.getLongitude(),
                            1
                    );

            // A null or empty result shows and stores nothing for this fix.
            if (list != null && !list.isEmpty()) {

                android.location.Address address = list.get(0);

                // Example: address line A at latitude 10.5 and longitude 20.25 gives three lines:
                // A, then Latitude: 10.5, then Longitude: 20.25.
                String fullAddress =
                        address.getAddressLine(0)
                                + "\nLatitude: " + location.getLatitude()
                                + "\nLongitude: " + location.getLongitude();

                String placeName =
                        address.getAddressLine(0);

                // The presenter setters are posted to the UI thread because this code runs on the
                // lookup thread.
                if (meterPresenter != null) {
                    runOnUiThread(() -> {
                    meterPresenter.setLocationText(fullAddress);
                    meterPresenter.setAddress(placeName);
                    });
                }

                // Each part gets its own edit and apply. A null part, such as a missing postal
                // code, removes its key instead of storing text.
                preferences.edit().putString(
                        "adres1",
                        address.getThoroughfare()
                ).apply();

                preferences.edit().putString(
                        "city1",
                        address.getLocality()
                ).apply();

                preferences.edit().putString(
                        "state1",
                        address.getAdminArea()
                ).apply();

                preferences.edit().putString(
                        "country1",
                        address.getCountryName()
                ).apply();

                preferences.edit().putString(
                        "postalCode",
                        address.getPostalCode()
                ).apply();

                // The coordinates are stored as strings under latitude1 and longtitude1, not as
                // floats.
                preferences.edit().putString(
                        "latitude1",
                        String.valueOf(location.getLatitude())
                ).apply();

                preferences.edit().putString(
                        "longtitude1",
                        String.valueOf(location.getLongitude())
                ).apply();

            }

        } catch (Exception e) {

            e.printStackTrace();

        }
        }).start();
    }

    /**
     * Provider status and enable or disable events are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private void startSensorThread() {
        // Each call replaces the field, so runSensorLoop, which polls this field, sees the newest
        // thread.
        sensorThread = new Thread(
                new SchoolSensorThread(this)
        );

        sensorThread.start();
    }

    public static void clearChart(
            SchoolClassroomTool activity,
            View view
    ) {
        // invalidate after the e call makes the chart redraw.
        activity.chart.e();
        activity.chart.invalidate();
    }

    /**
     * Static entry point that appends one point through updateChartData.
     */
    public static void refreshLux(SchoolClassroomTool activity) {
        activity.updateChartData();
    }

    /**
     * Changes chart views, so it must run on the UI thread. It does nothing when the chart holds
     * no data, which after setupChart does not happen.
     */
    private void updateChartData() {

        LineData data = (LineData) chart.getData();

        if (data != null) {

            ILineDataSet luxSet =
                    (ILineDataSet) data.getDataSetByIndex(0);

            // The lux set is created on the first call at index 0, the index that addEntry below
            // targets.
            if (luxSet == null) {

                luxSet = createLuxDataSet();

                data.addDataSet(luxSet);
            }

            // The latest reading from LUXv9, or 0 if nothing has been written yet.
            float lux =
                    preferences.getFloat("LUXv9", 0f);

            // X is the set's entry count before the add, so points land at x = 0, 1, 2 and so on;
            // with 3 entries already, the new one lands at x = 3.
            data.addEntry(
                    new Entry(
                            luxSet.getEntryCount(),
                            lux
                    ),
                    0
            );

            chart.p();
            // At most 60 x units are visible at once, which means the last 60 points given one
            // point per x. This is reapplied on each call.
            chart.setVisibleXRangeMaximum(60f);
            chart.M(
                    data.getEntryCount()
            );
        }
    }

    /**
     * Builds the lux set with no entries, plotted against the left axis; only updateChartData
     * calls it, once.
     */
    private LineDataSet createLuxDataSet() {

        LineDataSet set = new LineDataSet(
                null,
                "Lux (lx)"
        );

        set.setAxisDependency(
                YAxis.AxisDependency.LEFT
        );

        set.setColor(
                ContextCompat.getColor(
                        this,
                        ColorResources.c
                )
        );

        set.setCircleColor(
                ContextCompat.getColor(
                        this,
                        ColorResources.c
                )
        );

        set.setLineWidth(2f);

        // A radius of 0 draws no point circles.
        set.setCircleRadius(0f);

        set.setFillAlpha(65);

        set.setFillColor(
                ContextCompat.getColor(
                        this,
                        ColorResources.c
                )
        );

        set.setDrawHorizontalHighlightIndicator(false);

        set.setDrawVerticalHighlightIndicator(false);

        set.setValueTextColor(Color.BLACK);

        set.setValueTextSize(9f);

        set.setDrawValues(false);

        return set;
    }

    /**
     * Shares its title, icon and button text with showConfirmDialog; only the message and the
     * listener differ.
     */
    public void showInfoDialog() {

        new AlertDialog.Builder(this)
                .setTitle(
                        StringResources.n
                )
                .setIcon(
                        StyleResources.a
                )
                .setMessage(
                        StringResources.a0
                )
                .setPositiveButton(
                        StringResources.l,
                        new SchoolInfoListener()
                )
                .show();
    }

    public void showConfirmDialog() {

        new AlertDialog.Builder(this)
                .setTitle(
                        StringResources.n
                )
                .setIcon(
                        StyleResources.a
                )
                .setMessage(
                        StringResources.b0
                )
                .setPositiveButton(
                        StringResources.l,
                        new SchoolConfirmListener()
                )
                .show();
    }

    /**
     * Has the (DialogInterface, int) shape of DialogInterface.OnClickListener.onClick. which is
     * not read, so any button closes the dialog.
     */
    public static void dismissDialog(
            DialogInterface dialog,
            int which
    ) {

        dialog.dismiss();
    }

    /**
     * Same body as dismissDialog; which is ignored here too.
     */
    public static void dismissInfoDialog(
            DialogInterface dialog,
            int which
    ) {

        dialog.dismiss();
    }
}
