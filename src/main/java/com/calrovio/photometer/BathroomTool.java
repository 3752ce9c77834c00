/*
 * Drives a light-reading screen backed by a BathroomSolar sensor: a three-band half gauge, a line
 * chart fed once a second from a stored reading, and a DisplayController panel. onCreate binds the
 * views, opens the shared preferences, builds the gauge and the chart (starting the one-second
 * chart thread), sets up the reset button and, with fine-location permission, requests GPS fixes.
 * onResume registers the sensor, starts a 500 ms thread that copies the "metric" preference into
 * DisplayController and requests location again. onPause reverses all three, and onDestroy stops
 * only the chart thread. Each fix is geocoded on a background thread, shown on the UI thread and
 * saved to the preferences.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ekn.gruzer.gaugelibrary.b_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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

import databinding.BathroomToolBinding;

import java.util.List;
import java.util.Locale;

public class BathroomTool extends AppCompatActivity implements OnChartValueSelectedListener, LocationListener {

    private LineChart chart;
    private BathroomSolar sensor;
    private Thread pollThread;
    private Thread dataThread;
    private LocationManager locationManager;
    /**
     * Holds the first address line of the latest geocoded fix. Each geocoding thread overwrites
     * it.
     */
    private String lastAddress = "";
    private DisplayController meterDisplay;
    private float lineSpacing;
    private FirebaseAnalytics analytics;
    protected SharedPreferences prefs;
    public BathroomToolBinding binding;
    // The views BathroomSolar writes the reading, its rating and the description to.
    android.widget.TextView currentValue, solarValue, description;
    com.ekn.gruzer.gaugelibrary.HalfGauge halfGauge;


    /**
     * Required by OnChartValueSelectedListener so the activity can be passed to setOnChartValueSelectedListener. Both
     * are left empty.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {}

    @Override
    public void onNothingSelected() {}

    /**
     * Runs once per instance. The binding must be the content view before setupChart's
     * findViewById, and prefs must exist before setupGauge and the chart thread read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BathroomToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentValue = binding.luxText;
        solarValue = binding.statusText;
        description = binding.descriptionText;
        halfGauge = binding.gauge;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(StringResources.bathroom_title);
        }

        analytics = FirebaseAnalytics.getInstance(this);
        // Opened before setupGauge reads "metric" and before setupChart starts the thread whose
        // addEntry reads the plotted value.
        prefs = getApplicationContext().getSharedPreferences(getString(StringResources.preference_file_key), Context.MODE_PRIVATE);
        sensor = new BathroomSolar((SensorManager)getSystemService(SENSOR_SERVICE), this);
        meterDisplay = new DisplayController(this, binding.meterLayout.getRoot(), sensor);

        setupGauge();
        setupChart();
        setupResetButton();

        // onResume checks the same permission and calls startLocationUpdates again, and onPause
        // removes the updates each time.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    /**
     * Sets up the chart with an empty LineData and the default text colors. The method ends by
     * starting the data thread, so each call adds another thread feeding the same chart.
     */
    public void setupChart() {
        chart = findViewById(IdResources.lux_chart);
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().setEnabled(true);
        chart.getDescription().setText(getResources().getString(StringResources.chart_description));
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true);

        // Left without a data set. addEntry creates it on its first call.
        LineData data = new LineData();
        chart.setData(data);

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);

        AxisBase axisLeft = chart.getAxisLeft();
        // Fixed at 0 to 50 instead of fitting the data. The right axis is switched off below.
        axisLeft.setAxisMaximum(50f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(true);

        lineSpacing = 10.0f;

        chart.getAxisRight().setEnabled(false);

        startDataThread();
    }

    /**
     * Runs on the UI thread once a second. It appends the float stored under "LUXv3" (0 when
     * absent) to data set 0, creating that set on the first call.
     */
    private void addEntry() {
        LineData data = chart.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }
            // The x value is the count before adding, so the first point sits at x = 0 and the
            // 61st at x = 60.
            data.addEntry(new Entry(set.getEntryCount(), prefs.getFloat("LUXv3", 0.0F)), 0);
            chart.p();
            // Shows at most 60 x-units, about one minute of points at one per second. Earlier
            // points stay in the data.
            chart.setVisibleXRangeMaximum(60.0F);
            chart.M(data.getEntryCount());
        }
    }

    /**
     * Builds one left-axis line in the chart_line color, with circles and values switched off and
     * no fill settings.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Lux (lx)");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
        set.setLineWidth(2.0F);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        return set;
    }

    /**
     * Only posts addEntry to the UI thread and then sleeps 1000 ms. There is no exit other than an
     * interrupt.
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
     * Called from both onCreate and onResume. Any exception, such as a SecurityException, is only
     * printed, and the screen carries on without fixes.
     */
    private void startLocationUpdates() {
        try {
            Context context = getApplicationContext();

            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            int finePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            int coarsePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);

            if (finePermission == PackageManager.PERMISSION_GRANTED || coarsePermission == PackageManager.PERMISSION_GRANTED) {
                // Fixes from the "gps" provider at least 5000 ms and 5 m apart, delivered to
                // onLocationChanged until onPause removes them.
                locationManager.requestLocationUpdates("gps", 5000, 5, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling invalidate after e() redraws the view at once instead of at the next addEntry tick.
     */
    private void setupResetButton() {
        binding.resetButton.setOnClickListener(view -> {
            chart.e();
            chart.invalidate();
        });
    }

    /**
     * Chooses six bounds and a maximum in one branch and then applies them with shared code.
     * Because "metric" is read only here, a later change to it leaves the scale as it is until a
     * new instance is created.
     */
    private void setupGauge() {
        double redStart, redEnd, yellowStart, yellowEnd, greenStart, greenEnd;
        double maxValue;

        int isMetric = prefs.getInt("metric", 0);

        b_2 redRange = new b_2();
        b_2 yellowRange = new b_2();
        b_2 greenRange = new b_2();

        redRange.d(Color.parseColor("#dd2c00"));
        yellowRange.d(Color.parseColor("#ffd600"));
        greenRange.d(Color.parseColor("#00c853"));

        // When "metric" is 1, the foot-candle scale is used. Each number is the lux number from
        // the other branch divided by 10.764 and rounded: 150 gives 13.9, so 14; 300 gives 27.9,
        // so 28; 500 gives 46.5, so 46.
        if (isMetric == 1) {
            redStart = 0.0;
            redEnd = 14.0;
            yellowStart = 14.0;
            yellowEnd = 28.0;
            greenStart = 28.0;
            greenEnd = 46.0;
            maxValue = 46.0;
        } else {
            redStart = 0.0;
            redEnd = 150.0;
            yellowStart = 150.0;
            yellowEnd = 300.0;
            greenStart = 300.0;
            greenEnd = 500.0;
            maxValue = 500.0;
        }

        redRange.e(redStart);
        redRange.f(redEnd);
        yellowRange.e(yellowStart);
        yellowRange.f(yellowEnd);
        greenRange.e(greenStart);
        greenRange.f(greenEnd);

        // The maximum equals greenEnd in both branches, so the colored ranges fill the whole
        // scale.
        binding.gauge.setMinValue(0.0);
        binding.gauge.setMaxValue(maxValue);

        binding.gauge.a(redRange);
        binding.gauge.a(yellowRange);
        binding.gauge.a(greenRange);

        binding.gauge.setValue(0.0);

        // isMetric is checked a second time only to choose the unit label. It matches the branch
        // above, so the label always agrees with the bounds.
        if (isMetric == 1) {
            binding.unitLabel.setText(StringResources.unit_foot_candles);
        } else {
            binding.unitLabel.setText(StringResources.unit_lux);
        }
    }


    /**
     * Every 500 ms posts a UI-thread task that tells DisplayController whether "metric" equals 1,
     * so a unit change shows within half a second.
     */
    private void startGaugeThread() {
        pollThread = new Thread(() -> {
            try {
                // The thread exits either at this check or when onPause's interrupt makes sleep
                // throw.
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
     * Matched step by step by onPause. The permission is checked again here because it can change
     * while the screen is away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sensor != null) sensor.registerSensorListener();
        startGaugeThread();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensor != null) sensor.unregisterSensorListener();
        if (meterDisplay != null) meterDisplay.pause();
        if (pollThread != null) pollThread.interrupt();
        // Stops the fixes while the screen is hidden, so no geocoding threads start during a
        // pause.
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    /**
     * Only the chart thread is left to stop here, because onPause has already dealt with the
     * sensor, the poll thread and location.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataThread != null) dataThread.interrupt();
    }

    /**
     * Called on the main thread. Geocoder.getFromLocation can block on the network, so the lookup
     * runs on a new thread per fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // A null or empty result, or an exception such as an IOException, skips this
                // block, so lastAddress, the panel and the preferences keep their earlier values.
                lastAddress = address.getAddressLine(0);

                String fullInfo = lastAddress + "\n" +
                        "Latitude: " + location.getLatitude() + "\n" +
                        "Longitude: " + location.getLongitude();

                if (meterDisplay != null) {
                    // Copying into a local means the posted task shows this fix's line, even if
                    // another geocoding thread changes lastAddress before the task runs.
                    String addressLine = lastAddress;
                    runOnUiThread(() -> {
                        meterDisplay.setLocationInfo(fullInfo);
                        meterDisplay.setAddress(addressLine);
                    });
                }

                // Each field is written with its own edit and apply. The coordinates are saved as
                // their String.valueOf text.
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

    /**
     * Shows the info text with the app icon. OK only dismisses the dialog.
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
     * Same as showInfoDialog, but with the disclaimer text.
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
