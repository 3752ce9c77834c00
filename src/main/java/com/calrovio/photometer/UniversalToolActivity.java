/*
 * Hosts one lighting preset chosen from the "TOOL_MODE" intent extra. It binds the layout, colours
 * a half gauge with the preset's thresholds, sets up a line chart, starts helper threads, and owns
 * the UniversalSolar and RecordingComponent that do the measuring. Creation order matters: prefs
 * and binding must exist before UniversalSolar is built, because its constructor reads both. Pause
 * and resume remove and re-add the sensor listeners and replace the update thread, while the chart
 * thread lives until destruction. GPS locations are reverse-geocoded off the main thread into
 * preference keys that UniversalSolar's timer copies into each CSV row.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityUniversalToolBinding;
import com.calrovio.photometer.databinding.LayoutRecordingControlsBinding;

import java.util.List;
import java.util.Locale;

public class UniversalToolActivity extends AppCompatActivity implements OnChartValueSelectedListener, LocationListener {

    /**
     * Set first in onCreate; UniversalSolar copies it in its constructor.
     */
    public ToolConfig toolConfig;
    public UniversalSolar solar;
    public RecordingComponent recording;
    public ActivityUniversalToolBinding binding;
    public LineChart chart;
    /**
     * Shared preference file that also carries the calibration, unit, location and per-tool lux
     * values used by UniversalSolar.
     */
    public SharedPreferences prefs;
    /**
     * Replaced on every resume and interrupted on pause.
     */
    public Thread updateThread;
    private Thread chartThread;
    public LocationManager locationManager;
    /**
     * Last geocoded address line, written from the geocoding thread.
     */
    public String adres = "";

    public static final int MODE_DEFAULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String toolModeName = getIntent().getStringExtra("TOOL_MODE");
        // Without the extra, BATHROOM is used. A name that matches no constant makes valueOf throw
        // IllegalArgumentException, and creation fails.
        if (toolModeName == null) {
            toolConfig = ToolConfig.BATHROOM;
        } else {
            toolConfig = ToolConfig.valueOf(toolModeName);
        }

        // Collegamento delle viste del layout; se ne manca una si interrompe con l'id mancante
        View rootView = getLayoutInflater().inflate(R.layout.activity_universal_tool, null, false);
        int missingId;
        ActivityUniversalToolBinding viewBinding = null;
        // Each lookup stores its id in missingId before checking, so a break leaves missingId
        // naming the first absent view, and viewBinding is assigned only when every view is found.
        // cardGauge, cardChart, chartLux and headerText must exist but are not kept in the
        // binding.
        bindViews:
        {
            missingId = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, missingId);
            if (actionButton == null) break bindViews;
            missingId = R.id.cardGauge;
            CardView cardGauge = ViewBindings.findChildViewById(rootView, missingId);
            if (cardGauge == null) break bindViews;
            missingId = R.id.cardChart;
            CardView cardChart = ViewBindings.findChildViewById(rootView, missingId);
            if (cardChart == null) break bindViews;
            missingId = R.id.luxText;
            TextView luxText = ViewBindings.findChildViewById(rootView, missingId);
            if (luxText == null) break bindViews;
            missingId = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, missingId);
            if (descriptionText == null) break bindViews;
            missingId = R.id.gauge;
            HalfGauge gauge = ViewBindings.findChildViewById(rootView, missingId);
            if (gauge == null) break bindViews;
            missingId = R.id.chartLux;
            LineChart chartLux = ViewBindings.findChildViewById(rootView, missingId);
            if (chartLux == null) break bindViews;
            missingId = R.id.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, missingId);
            if (unitText == null) break bindViews;
            missingId = R.id.recordingControls;
            View controlsView = ViewBindings.findChildViewById(rootView, missingId);
            if (controlsView == null) break bindViews;
            LayoutRecordingControlsBinding controls = LayoutRecordingControlsBinding.bind(controlsView);
            missingId = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, missingId);
            if (statusText == null) break bindViews;
            missingId = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, missingId);
            if (headerText == null) break bindViews;
            viewBinding = new ActivityUniversalToolBinding((ConstraintLayout) rootView,
                    actionButton, luxText, descriptionText, gauge, unitText, controls, statusText);
        }
        if (viewBinding == null) {
            // The message carries the full resource name of that id, for example one ending in
            // "id/gauge".
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(rootView);

        // Shows an up arrow and the preset title when the theme provides an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setTitle(toolConfig.titleRes);
        }

        binding.descriptionText.setText(toolConfig.descriptionRes);

        FirebaseAnalytics.getInstance(this);
        // Must come before UniversalSolar is created, since its constructor copies this field.
        prefs = getApplicationContext().getSharedPreferences(getString(R.string.lux_pref), Context.MODE_PRIVATE);

        // The constructor registers the compass at once and may show a snackbar on
        // binding.luxText; the light listener waits for onResume.
        solar = new UniversalSolar((SensorManager) getSystemService(Context.SENSOR_SERVICE), this);
        recording = new RecordingComponent(this, binding.controls.rootView, solar);

        // Configurazione del Gauge con range visivi dinamici in base al metro Lt/Fc
        int metric_on = prefs.getInt("metric", 0);

        w4.b_2 range1 = new w4.b_2();
        w4.b_2 range2 = new w4.b_2();
        w4.b_2 range3 = new w4.b_2();

        range1.c = Color.parseColor("#dd2c00"); // Deep Orange
        range2.c = Color.parseColor("#ffd600"); // Amber/Yellow
        range3.c = Color.parseColor("#00c853"); // Green

        // The chained assignments make adjacent bands share a bound and let the last one run past
        // the high threshold. For OFFICE in lux the values are 0 and 300, 300 and 430, then 430
        // and 930, matching a 0 to 930 gauge; in foot-candles they are 0 and 28, 28 and 40, then
        // 40 and 90.
        if (metric_on == 1) {
            range1.a = 0;
            range1.b = range2.a = toolConfig.footCandleLow;
            range2.b = range3.a = toolConfig.footCandleHigh;
            range3.b = toolConfig.footCandleHigh + 50;

            binding.gauge.setMinValue(0);
            binding.gauge.setMaxValue(toolConfig.footCandleHigh + 50);
            binding.unitText.setText(R.string.foot_);
        } else {
            range1.a = 0;
            range1.b = range2.a = toolConfig.luxLow;
            range2.b = range3.a = toolConfig.luxHigh;
            range3.b = toolConfig.luxHigh + 500;

            binding.gauge.setMinValue(0);
            binding.gauge.setMaxValue(toolConfig.luxHigh + 500);
            binding.unitText.setText(R.string.lt);
        }

        binding.gauge.a(range1);
        binding.gauge.a(range2);
        binding.gauge.a(range3);
        // Starts at zero until the first light event updates it.
        binding.gauge.setValue(0);
        binding.gauge.setEnableBackGroundShadow(false);
        binding.gauge.setEnableNeedleShadow(false);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();

        // Looked up again from the activity after setContentView; this is the chartLux view the
        // binding check required.
        chart = findViewById(R.id.chartLux);
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().a = true;
        chart.getDescription().f = getResources().getString(R.string.chart_description);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true);

        // Starts with empty line data and a left axis fixed to 0..50.
        LineData chartLineData = new LineData();
        chart.setData(chartLineData);

        chart.getLegend().k = 6;

        XAxis xAxis = chart.getXAxis();
        xAxis.o = false;
        xAxis.A = true;
        xAxis.a = true;

        YAxis left = chart.getAxisLeft();
        left.setAxisMaximum(50f);
        left.setAxisMinimum(0f);
        left.o = true;

        YAxis right = chart.getAxisRight();
        right.a = false;

        // Started once per creation and interrupted only in onDestroy, unlike updateThread, which
        // follows pause and resume.
        chartThread = new Thread(new UniversalToolRunnable(this, 0));
        chartThread.start();

        binding.actionButton.setOnClickListener(new ToolActionClickListener(this, 5));

        // Location updates are requested only when fine location was granted before creation. They
        // use GPS with a 3000 ms minimum interval and a 5 m minimum distance, and any exception is
        // only logged.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The light and compass listeners are removed while paused and registered again in onResume.
        if (solar != null) {
            solar.sensorManager.unregisterListener(solar);
            solar.sensorManager.unregisterListener(solar.accListener);
        }
        if (recording != null) {
            recording.stopAlarm();
        }
        if (updateThread != null) {
            // The next onResume assigns a fresh thread, so this handle is not reused.
            updateThread.interrupt();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (solar != null && solar.lightSensor != null) {
            // Fastest delivery means many UI updates and preference writes per second; with no
            // light sensor, nothing is registered.
            solar.sensorManager.registerListener(solar, solar.lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (solar != null) {
            // Re-adds the compass listener removed in onPause.
            solar.registerCompass();
        }
        // Only this thread's handle is kept, so onPause can interrupt it; each resume starts a
        // new one.
        updateThread = new Thread(new UniversalToolRunnable(this, 1));
        updateThread.start();
    }

    @Override
    public final void onDestroy() {
        // Stops the chart thread started in onCreate; GPS updates are removed only if
        // locationManager was set, which happens only when they were requested.
        if (chartThread != null) {
            chartThread.interrupt();
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Shown by UniversalSolar when the export name is empty or the write fails.
     */
    public final void showError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.info_title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(R.string.file_error);
        builder.setPositiveButton(R.string.btn_ok, new DialogClickListener(21));
        builder.show();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Geocoder lookups can block, so each location update starts its own thread, and UI
        // changes are posted back with runOnUiThread.
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // When no address is found nothing is updated, and the previously stored location
            // stays in prefs.
            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                adres = address.getAddressLine(0);
                String notaString = adres + "\nLatitude: " + location.getLatitude() + "\nLongitude: " + location.getLongitude();
                if (recording != null) {
                    runOnUiThread(() -> {
                    // The note view may be null, in which case only pendingText is set.
                    if (recording.noteView != null) {
                        recording.noteView.setText(notaString);
                    }
                    recording.pendingText = adres;
                    });
                }

                // These keys match exactly the ones the UniversalSolar timer reads. A null
                // component, such as a missing postal code, makes putString remove the key, so the
                // timer reads its "" default. Each put is applied separately, so a tick may see a
                // mix of old and new values.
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
     * Provider status callbacks are unused; only location changes are handled.
     */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }
}
