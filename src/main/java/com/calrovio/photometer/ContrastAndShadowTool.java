/*
 * Runs the contrast and shadow light meter screen: it builds the view binding, sets up the gauge
 * and chart for the chosen unit, and creates ContrastAndShadowSolar for sensor handling and
 * RecordingComponent for the recording controls. onResume and onPause pair up to register and
 * release the light, compass and GPS listeners and to start and interrupt two ToolUpdateRunnable
 * threads. GPS fixes are geocoded on a background thread and stored in preferences, where the
 * sampling Timer in ContrastAndShadowSolar reads them into logged rows. showSaveError is the error
 * dialog ContrastAndShadowSolar shows when a CSV cannot be saved.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;
import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityContrastAndShadowBinding;
import com.calrovio.photometer.databinding.LayoutRecordingControlsBinding;

import java.util.List;
import java.util.Locale;

public class ContrastAndShadowTool extends AppCompatActivity implements OnChartValueSelectedListener, LocationListener {

    public static final int ZERO = 0;
    public static final int DEFAULT_STATE = 0;

    public LineChart chart;
    /**
     * Also read by ContrastAndShadowSolar through tool.prefs.
     */
    public SharedPreferences prefs;
    /**
     * Created in onResume and interrupted in onPause; every resume starts a fresh pair rather than
     * reusing these.
     */
    public Thread worker;
    public Thread chartWorker;

    // solar start
    public ContrastAndShadowSolar solar;
    public RecordingComponent recording;

    public ActivityContrastAndShadowBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so rootView is the layout's own
        // root, cast to ConstraintLayout below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_contrast_and_shadow, null, false);
        // look up the layout's views in id order; a missing one stops with its resource name
        TextView firstText = (TextView) requireView(rootView, R.id.contrastValue);
        TextView secondText = (TextView) requireView(rootView, R.id.ratioValue);
        Button actionButton = (Button) requireView(rootView, R.id.chartResetButton);
        requireView(rootView, R.id.cardGauge);
        requireView(rootView, R.id.cardValue);
        requireView(rootView, R.id.cardChart);
        TextView thirdText = (TextView) requireView(rootView, R.id.shadowValue);
        TextView luxValue = (TextView) requireView(rootView, R.id.luxValue);
        TextView unitLabel = (TextView) requireView(rootView, R.id.luxUnit);
        HalfGauge gauge = (HalfGauge) requireView(rootView, R.id.halfGauge);
        requireView(rootView, R.id.lineChart);
        TextView gaugeUnit = (TextView) requireView(rootView, R.id.gaugeUnit);
        // The recording controls are an included layout, bound through their own generated binding
        // class.
        LayoutRecordingControlsBinding recordingControls = LayoutRecordingControlsBinding.bind(requireView(rootView, R.id.recordingControls));
        TextView lightStatus = (TextView) requireView(rootView, R.id.statusLabel);
        requireView(rootView, R.id.toolTitle);
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // Several views, such as the cards and the chart, are only checked for presence and not
        // stored in the binding; the chart is looked up again later with findViewById.
        binding = new ActivityContrastAndShadowBinding(actionButton, firstText, secondText, thirdText,
                luxValue, unitLabel, gaugeUnit, lightStatus, layout, gauge, recordingControls);
        setContentView(layout);

        // initing materialo App Bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setTitle(R.string.string_7);
        }

        FirebaseAnalytics.getInstance(ContrastAndShadowTool.this);

        // Must be set before ContrastAndShadowSolar is built, since its constructor copies
        // tool.prefs; any code opening the same preferences name shares these settings.
        prefs = getApplicationContext().getSharedPreferences(getString(R.string.togglebtnst), MODE_PRIVATE);

        // initiating solar Helper class and sensors
        solar = new ContrastAndShadowSolar((SensorManager) getSystemService(Context.SENSOR_SERVICE), this);

        // init Recording component like start, stop etc with button n status
        recording = new RecordingComponent(this, binding.recordingControls.rootView, solar);


        // setup gauge based on metric
        // Different Metric for fc and lux
        if (prefs.getInt("metric", ZERO) == 1) {

            // Add color ranges to gauge
            binding.gauge.a(new w4.b_2());
            // The cut points 14, 28 and 46 match the foot-candle status thresholds in
            // ContrastAndShadowSolar.onSensorChanged and the gauge maximum set below.
            w4.b_2 range_low = new w4.b_2();
            range_low.c = Color.parseColor("#dd2c00");
            range_low.a = 0;
            range_low.b = 14;
            w4.b_2 range_med = new w4.b_2();
            range_med.c = Color.parseColor("#ffd600");
            range_med.a = 14;
            range_med.b = 28;
            w4.b_2 range_high = new w4.b_2();
            range_high.c = Color.parseColor("#00c853");
            range_high.a = 28;
            range_high.b = 46;

            // Add ranges to gauge
            binding.gauge.a(range_low);
            binding.gauge.a(range_med);
            binding.gauge.a(range_high);

            // Set gauge properties
            binding.gauge.setMinValue(0);
            binding.gauge.setMaxValue(46);
            binding.gauge.setValue(0);
            binding.gaugeUnit.setText(R.string.footcandle);


        } else {
            binding.gauge.a(new w4.b_2());
            // The lux bands use the cut points 150, 300 and 500, matching the lux status
            // thresholds and the maximum of 500 set below.
            w4.b_2 range_low = new w4.b_2();
            range_low.c = Color.parseColor("#dd2c00");
            range_low.a = 00;
            range_low.b = 150;
            w4.b_2 range_med = new w4.b_2();
            range_med.c = Color.parseColor("#ffd600");
            range_med.a = 150;
            range_med.b = 300;
            w4.b_2 range_high = new w4.b_2();
            range_high.c = Color.parseColor("#00c853");
            range_high.a = 300;
            range_high.b = 500;

            // Add ranges to gauge
            binding.gauge.a(range_low);
            binding.gauge.a(range_med);
            binding.gauge.a(range_high);
            // Set gauge properties
            binding.gauge.setMinValue(0);
            binding.gauge.setMaxValue(500);
            binding.gauge.setValue(0);
            binding.gaugeUnit.setText(R.string.lux);
        }

        binding.gauge.setEnableBackGroundShadow(false);
        binding.gauge.setEnableNeedleShadow(false);


        // chart start
        chart = (LineChart) findViewById(R.id.lineChart);
        // The activity is the selection listener, but its onValueSelected and onNothingSelected do
        // nothing.
        chart.setOnChartValueSelectedListener(ContrastAndShadowTool.this);

        // enable description text
        chart.getDescription().a = true;
        chart.getDescription().f = getResources().getString(R.string.graph);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        LineData data = new LineData();
        chart.setData(data);

        // modify the legend ...
        chart.getLegend().k = 6;


        XAxis xAxis = chart.getXAxis();
        xAxis.o = false;
        xAxis.A = true;
        xAxis.a = true;

        YAxis leftAxis = chart.getAxisLeft();
        // The left axis is fixed to 0 to 50 whichever unit is chosen.
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.o = true;
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.a = false;

        binding.actionButton.setOnClickListener(new ToolActionClickListener(this, ZERO));

        // START GPS

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                LocationManager mLocManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                // The outer test already requires fine location, so this one, which also accepts
                // coarse, is only reached with fine granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // Requests GPS fixes at most every 3000 ms and only after a 5 metre move; with
                    // no Looper given they arrive on this, the main, thread in onLocationChanged.
                    mLocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, this);


                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        //  END OF GPS

    }

    /**
     * Returns the child with this id or throws a NullPointerException naming its resource, e.g.
     * one ending in "id/luxValue".
     */
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }


    @Override
    public void onLocationChanged(Location location) {
        // Geocoder.getFromLocation blocks while it looks up the address, so each fix is handled on
        // a new thread and view changes go back through runOnUiThread; only the first address is
        // used.
        new Thread(() -> {
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());

            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1); // at most one result

            if (addresses != null && !addresses.isEmpty()) {
                String address = addresses.get(0).getAddressLine(0);
                String text = address + "\nLatitude: " + location.getLatitude() + "\nLongitude: " + location.getLongitude();
                if(recording != null) {
                    runOnUiThread(() -> {
                    if(recording.noteView != null) {
                        // The note view shows the address with coordinates, while pendingText
                        // keeps only the address line.
                        recording.noteView.setText(text);
                    }
                    recording.pendingText = address;
                    });
                }
                // Read by the Timer in ContrastAndShadowSolar when switchst1 is 1. A null part,
                // such as a missing thoroughfare, makes putString remove that key, so the Timer
                // then reads its default "".
                prefs.edit().putString("adres1", addresses.get(0).getThoroughfare()).apply();
                prefs.edit().putString("city1", addresses.get(0).getLocality()).apply();
                prefs.edit().putString("state1", addresses.get(0).getAdminArea()).apply();
                prefs.edit().putString("country1", addresses.get(0).getCountryName()).apply();
                prefs.edit().putString("postalCode", addresses.get(0).getPostalCode()).apply();
                prefs.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                prefs.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        }).start();
    }

    @Override
    public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // restart solar
        if (solar != null) {
            if (solar.lightSensor != null) {
                // Delay 0 is SENSOR_DELAY_FASTEST. The ContrastAndShadowSolar constructor does not
                // register the light sensor, and onResume follows onCreate, so this also covers
                // the first start.
                solar.sensorManager.registerListener(solar, solar.lightSensor, ZERO);
            }
            solar.registerCompass();
        }
        // Both loops are kept in fields so onPause can interrupt them, and start again on every
        // resume: the chart gains a point each second, the statistics refresh every 500 ms.
        chartWorker = new Thread(new ToolUpdateRunnable(ContrastAndShadowTool.this, 1));
        chartWorker.start();
        worker = new Thread(new ToolUpdateRunnable(ContrastAndShadowTool.this, ZERO));
        worker.start();
        // GPS updates are removed in onPause and requested again here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                LocationManager mLocManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                mLocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // unregisterListener with only a listener removes it from all its sensors, so the light
        // sensor and both compass sensors stop together.
        if (solar != null) {
            // realse solar
            solar.sensorManager.unregisterListener(solar);
            solar.sensorManager.unregisterListener(solar.gyroscopeSensorListener);
        }
        if (recording != null) {
            recording.stopAlarm();
        }

        // Interrupting signals the update loops to end; onResume starts new threads instead of
        // restarting these.
        if (worker != null) {
            worker.interrupt();
        }
        if (chartWorker != null) {
            chartWorker.interrupt();
        }
        try {
            LocationManager mLocManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            // GPS callbacks stop while paused; onResume requests them again.
            mLocManager.removeUpdates(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Used by ContrastAndShadowSolar.setLabel for a bare ".csv" name or an IOException while
     * writing.
     */
    public void showSaveError() {
        AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(ContrastAndShadowTool.this);
        materialAlertDialogBuilder.setTitle(R.string.app_name);
        materialAlertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
        materialAlertDialogBuilder.setMessage(R.string.error_saving);
        materialAlertDialogBuilder.setPositiveButton(R.string.okay, new DialogClickListener(1));

        materialAlertDialogBuilder.show();
    }
}
