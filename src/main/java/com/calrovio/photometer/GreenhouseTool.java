/*
 * Runs the greenhouse screen. onCreate builds the preferences, then the GreenhouseSolar engine,
 * then the RecordingComponent that wraps it, in that order. It sets the gauge range for the chosen
 * unit and passes each spinner choice to solar before asking it to recompute. onResume attaches
 * solar to the light sensor and the compass and starts a fresh GreenhouseRunnable thread; onPause
 * detaches both listeners, stops the recorder's alarm and interrupts that thread. When location
 * permission is already granted, GPS fixes are reverse-geocoded on a background thread, shown in
 * the recorder's note view and stored as address parts in the preferences file that solar reads.
 */
package com.calrovio.photometer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityGreenhouseToolBinding;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

/**
 * Greenhouse light meter: live lux on the gauge, PPFD and mol per hour and per day for the light
 * source chosen in the spinner (GreenhouseSolar works them out), a help video, and the recording
 * panel. Stores geocoded address parts in prefs for the CSV rows.
 */
public class GreenhouseTool extends AppCompatActivity implements LocationListener {
    public static final int DEFAULT_LEVEL = 0;

    public ActivityGreenhouseToolBinding binding;
    public SharedPreferences preferences;
    /**
     * Built in onCreate and shared with the recorder; onResume and onPause check it for null
     * before use.
     */
    public GreenhouseSolar solar;
    public RecordingComponent recorder;
    /**
     * Replaced on every onResume; onPause only interrupts it, so the old thread stops only if
     * GreenhouseRunnable ends when it is interrupted.
     */
    public Thread updateThread;
    /**
     * Set only when location permission was already granted at creation, so onDestroy removes
     * updates only in that case.
     */
    public LocationManager lm;

    /**
     * The requestLocationUpdates call below runs only after the fine location permission check has
     * passed.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreenhouseToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setTitle(R.string.greenhouse_title);
        }

        FirebaseAnalytics.getInstance(this);
        // preferences and binding must exist before GreenhouseSolar is built, because its
        // constructor copies preferences and may show a message on binding.luxValue.
        preferences = getApplicationContext().getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE);
        solar = new GreenhouseSolar((SensorManager) getSystemService(SENSOR_SERVICE), this);
        recorder = new RecordingComponent(this, binding.recordingControls.rootView, solar);

        // GreenhouseSolar shows lux, or foot-candles when "metric" is 1, on the text and the gauge.
        boolean footCandles = preferences.getInt("metric", 0) == 1;
        binding.luxGauge.setMinValue(0);
        // The gauge always spans the same illuminance: 50000 lux, or in foot-candles 50000 /
        // 10.764 ≈ 4645.
        binding.luxGauge.setMaxValue(footCandles ? 50000 / 10.764 : 50000);
        binding.luxGauge.setValue(0);
        binding.unitText.setText(footCandles ? R.string.footcandle : R.string.lux);

        // Items come from unitArray, and their positions are the indices that solar.unitIndex
        // receives.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.unitArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.lightSourceSpinner.setAdapter(adapter);
        binding.lightSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position picks the PPFD factor and the CSV light source name.
                solar.unitIndex = position;
                solar.updateReadings();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.actionButton.setOnClickListener(new ToolActionClickListener(this, 2));

        // If the permission is not already granted, no GPS updates are requested and lm stays
        // null; this screen's code never asks for the permission.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            try {
                lm = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                // At least 3000 ms and 5 m between fixes; each one reaches onLocationChanged.
                lm.requestLocationUpdates("gps", 3000, 5, this);
            } catch (Exception e) {
                // If updates cannot be obtained, the screen goes on working without location.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Geocoder.getFromLocation can block on a lookup, so each fix gets its own thread, and
        // views are touched only through runOnUiThread.
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A null or empty result leaves the note text and the stored address parts from the
            // previous fix in place.
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String text = address.getAddressLine(0) + "\nLatitude: " + location.getLatitude() + "\nLongitude: " + location.getLongitude();
                if (recorder != null) {
                    // The note view shows the first address line followed by both coordinates on
                    // their own lines, while pendingText keeps only the address line.
                    runOnUiThread(() -> {
                    if (recorder.noteView != null) {
                        recorder.noteView.setText(text);
                    }
                    recorder.pendingText = address.getAddressLine(0);
                    });
                }
                // GreenhouseSolar reads these keys on every timer tick.
                preferences.edit().putString("adres1", address.getThoroughfare()).apply();
                // Each key is applied separately, so a reader on the timer can briefly see parts
                // from two different fixes.
                preferences.edit().putString("city1", address.getLocality()).apply();
                preferences.edit().putString("state1", address.getAdminArea()).apply();
                preferences.edit().putString("country1", address.getCountryName()).apply();
                preferences.edit().putString("postalCode", address.getPostalCode()).apply();
                // Coordinates are stored as the text that String.valueOf(double) gives, for
                // example "50.0755".
                preferences.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                preferences.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch (Exception e) {
            // Geocoder failures, such as having no network, are only printed; the next fix tries
            // again.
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
        // The sensor listener is registered with SENSOR_DELAY_FASTEST, the highest rate the
        // platform offers.
        if (solar != null) {
            Sensor sensor = solar.lightSensor;
            if (sensor != null) {
                solar.sensorManager.registerListener(solar, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            solar.registerCompass();
        }
        // Started here, so the statistics refresh again after every pause.
        updateThread = new Thread(new GreenhouseRunnable(this, 0));
        updateThread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (solar != null) {
            // Both the light and the compass listeners are removed, so no sensor callbacks reach
            // solar while the screen is hidden.
            solar.sensorManager.unregisterListener(solar);
            solar.sensorManager.unregisterListener(solar.listener);
        }
        if (recorder != null) {
            // Stops the recording panel's alarm sound so it does not go on in the background.
            recorder.stopAlarm();
        }
        if (updateThread != null) {
            updateThread.interrupt();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lm is non-null only when updates were requested in onCreate.
        if (lm != null) lm.removeUpdates(this);
    }

    /**
     * Shown both for an empty file name and for a failed write.
     */
    public void showInfoDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.export_ok);
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setMessage(R.string.error_saving);
        dialog.setPositiveButton(R.string.ok, new DialogClickListener(3));
        dialog.show();
    }
}
