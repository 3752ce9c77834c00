/*
 * Runs the solar intensity screen. onCreate wires the binding, prefs, the PhotometerSolar reader
 * and the recording panel, sets up the gauge and chart, and requests GPS fixes if fine location is
 * granted. Each fix is reverse-geocoded on a worker thread, shown in the panel's note and stored
 * in prefs. onResume registers the light and compass sensors and starts two ChartUpdateTask
 * threads; onPause unregisters the sensors, stops the panel's alarm and interrupts the threads.
 * onDestroy ends location updates.
 */
package com.calrovio.photometer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivitySolarIntensityToolBinding;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

/**
 * Solar intensity meter: live lux and W/m2 with the compass heading and tilt (PhotometerSolar
 * fills them), a chart of the last minute that ChartUpdateTask feeds, and the recording panel.
 * Stores geocoded address parts in prefs for the CSV rows.
 */
public class SolarIntensityTool extends AppCompatActivity implements LocationListener {
    public static final int DEFAULT_STATE = 0;
    public static final int defaultValue = 0;

    public ActivitySolarIntensityToolBinding binding;
    public SharedPreferences preferences;
    public PhotometerSolar solar;
    public RecordingComponent unitDisplay;
    public LineChart chart;
    /**
     * Replaced by new threads on each onResume, since a Thread cannot be started twice.
     */
    public Thread chartThread;
    public Thread updateThread;
    /**
     * Stays null when fine location was not granted, which onDestroy checks.
     */
    public LocationManager lm;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySolarIntensityToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getSupportActionBar returns null under a no-action-bar theme, so every call on it sits
        // inside this check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setTitle(R.string.solar_intensity_title);
        }

        FirebaseAnalytics.getInstance(this);
        // preferences and binding must exist before PhotometerSolar is built, because its
        // constructor copies preferences and may show a message on binding.luxText.
        preferences = getApplicationContext().getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE);
        solar = new PhotometerSolar((SensorManager) getSystemService(SENSOR_SERVICE), this);
        // Built after solar, which it receives, and before location updates start writing to its
        // note view.
        unitDisplay = new RecordingComponent(this, binding.recordingControls.rootView, solar);

        // PhotometerSolar shows lux, or foot-candles when "metric" is 1, on the text and the gauge.
        boolean footCandles = preferences.getInt("metric", 0) == 1;
        binding.gauge.setMinValue(0);
        // 100000 lux divided by 10.764 lux per foot-candle gives a full scale of about 9290
        // foot-candles, so the dial spans the same light in either unit.
        binding.gauge.setMaxValue(footCandles ? 100000 / 10.764 : 100000);
        binding.gauge.setValue(0);

        chart = binding.chart;
        chart.getDescription().a = true;
        chart.getDescription().f = getResources().getString(R.string.graph);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true);
        // ChartUpdateTask and the reset button both expect the chart to hold data.
        chart.setData(new LineData());
        chart.getLegend().k = 6;
        XAxis xAxis = chart.getXAxis();
        xAxis.o = false;
        xAxis.A = true;
        xAxis.a = true;
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.o = true;
        chart.getAxisRight().a = false;

        binding.resetButton.setOnClickListener(new ToolActionClickListener(this, 4));

        // Without the grant no location is requested, so the note and the address prefs keep
        // whatever they held before.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            try {
                lm = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                // At least 3000 ms and 5 m between fixes; each one reaches onLocationChanged.
                lm.requestLocationUpdates("gps", 3000, 5, this);
            } catch (Exception e) {
                // A failure here, such as a device with no gps provider, is only logged; the
                // screen still works without location.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Geocoder.getFromLocation blocks, possibly on network access, so each fix gets its own
        // thread and only the view changes go back through runOnUiThread.
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one result; a null or empty list leaves the note and prefs
            // untouched.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // Example: a fix at 52.1, 4.3 gives the first address line, then "Latitude: 52.1"
                // and "Longitude: 4.3" on their own lines.
                String text = address.getAddressLine(0) + "\nLatitude: " + location.getLatitude() + "\nLongitude: " + location.getLongitude();
                if (unitDisplay != null) {
                    runOnUiThread(() -> {
                    if (unitDisplay.noteView != null) {
                        unitDisplay.noteView.setText(text);
                    }
                    // Set even when noteView is null, so the address line is kept for the panel.
                    unitDisplay.pendingText = address.getAddressLine(0);
                    });
                }
                // PhotometerSolar reads these keys on every timer tick.
                preferences.edit().putString("adres1", address.getThoroughfare()).apply();
                // Each key gets its own apply, so a reader can briefly see a mix of old and new
                // parts; a null getter result, where the geocoder lacks that part, removes the
                // key.
                preferences.edit().putString("city1", address.getLocality()).apply();
                preferences.edit().putString("state1", address.getAdminArea()).apply();
                preferences.edit().putString("country1", address.getCountryName()).apply();
                preferences.edit().putString("postalCode", address.getPostalCode()).apply();
                preferences.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                preferences.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch (Exception e) {
            // An IOException from the geocoder, such as having no network, drops only this fix;
            // the next fix tries again.
            e.printStackTrace();
        }
        }).start();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(@NonNull String provider) {}

    @Override
    public void onProviderDisabled(@NonNull String provider) {}

    @Override
    public void onResume() {
        super.onResume();
        if (solar != null && solar.lightSensor != null) {
            // Registered only when the device has a light sensor; SENSOR_DELAY_FASTEST delivers
            // readings as often as the hardware allows.
            solar.sensorManager.registerListener(solar, solar.lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (solar != null) {
            solar.registerCompass();
        }
        // Both loops run while the screen is in front: a chart point each second, the recording
        // statistics every 500 ms.
        chartThread = new Thread(new ChartUpdateTask(this, 0));
        chartThread.start();
        updateThread = new Thread(new ChartUpdateTask(this, 1));
        updateThread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (solar != null) {
            // The compass callback is a separate listener and must be removed on its own, or it
            // keeps receiving readings while the screen is hidden.
            solar.sensorManager.unregisterListener(solar);
            solar.sensorManager.unregisterListener(solar.compassCallback);
        }
        if (unitDisplay != null) {
            unitDisplay.stopAlarm();
        }
        if (chartThread != null) {
            // Interrupt only signals each thread; onResume later starts new threads rather than
            // reusing these.
            chartThread.interrupt();
        }
        if (updateThread != null) {
            updateThread.interrupt();
        }
    }

    @Override
    public void onDestroy() {
        if (lm != null) {
            // Removed before super.onDestroy so no fix arrives for a destroyed activity; onPause
            // leaves location updates running.
            lm.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Shown both for an empty file name and for a failed write.
     */
    public void showExportError() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.dialog_info_title);
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setMessage(R.string.error_saving);
        dialog.setPositiveButton(R.string.ok, new DialogClickListener(18));
        dialog.show();
    }
}
