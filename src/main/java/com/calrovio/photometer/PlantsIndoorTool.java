/*
 * Hosts the plant light screen: it builds the gauge bands for the chosen plant mode and unit,
 * creates the PlantsIndoorSolar that feeds the gauge, and wires the recording controls and plant
 * list. GPS fixes are reverse-geocoded on a background thread, and the address parts are stored in
 * shared preferences, where PlantsIndoorSolar copies them into recorded rows. onResume registers
 * the light and orientation listeners and starts a worker thread; onPause unregisters both
 * listeners, stops the recording alarm and interrupts the worker, so the two must stay balanced.
 */
package com.calrovio.photometer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.calrovio.photometer.databinding.ActivityPlantsIndoorToolBinding;
import androidx.appcompat.app.AppCompatActivity;
import w4.b_2;

import java.util.List;
import java.util.Locale;

public class PlantsIndoorTool extends AppCompatActivity implements LocationListener {
    public static final int DEFAULT_MODE = 0;
    public String[] plantNames;
    /**
     * Read by updateGauge; within this class only 0, 1 and 2 are assigned, and any other value
     * would leave every band end at 0.
     */
    public int selectedMode = 0;

    public PlantsIndoorSolar solarSensor;
    public RecordingComponent recordingComponent ;
    public SharedPreferences prefs;

    public LocationManager lm;
    public ActivityPlantsIndoorToolBinding binding;
    public Thread worker;

    // Rebuilds the gauge ranges for the selected plant mode and unit
    public void updateGauge() {
        int metric = prefs.getInt("metric", 0);
        b_2 green = new b_2();
        b_2 red = new b_2();
        b_2 orange = new b_2();
        red.c=Color.parseColor("#ff0000");
        orange.c=Color.parseColor("#ffff00");
        green.c=Color.parseColor("#00c853");

        double redEnd = 0;
        double orangeEnd = 0;
        double greenEnd = 0;

        // The foot-candle bounds are the lux bounds divided by 10.764 and rounded, e.g. 10000 lx
        // to 929 fc and 50000 lx to 4645 fc, matching the conversion used for the displayed value.
        if (selectedMode == DEFAULT_MODE) {
            if (metric == 1){
                redEnd = 929;
                orangeEnd = 1858;
                greenEnd = 4645;
            }
            else{
                redEnd = 10000;
                orangeEnd = 20000;
                greenEnd = 50000;
            }
        } else if (selectedMode == 1) {
            if (metric == 1){
                redEnd = 186;
                orangeEnd = 557;
                greenEnd = 929;
            }
            else{
                redEnd = 2000;
                orangeEnd = 6000;
                greenEnd = 10000;
            }
        } else if (selectedMode == 2) {
            if (metric == 1){
                redEnd = 93;
                orangeEnd = 139;
                greenEnd = 232;
            }
            else{
                redEnd = 1000;
                orangeEnd = 1500;
                greenEnd = 2500;
            }
        }

        // The three bands are chained so each one starts where the previous one ends, from 0 up to
        // greenEnd, which is also the gauge maximum.
        red.a = 0;
        red.b = redEnd;
        orange.a = redEnd;
        orange.b = orangeEnd;
        green.a = orangeEnd;
        green.b = greenEnd;

        // The range list is emptied first so entries from the previous mode or unit do not remain.
        binding.gauge.getRanges().clear();
        binding.gauge.a(red);
        binding.gauge.a(orange);
        binding.gauge.a(green);
        binding.gauge.setMinValue(0d);
        binding.gauge.setMaxValue(greenEnd);
        // The needle returns to 0 until the next light event sets it again.
        binding.gauge.setValue(0d);

        if (metric == 1){
            binding.unitText.setText(R.string.fc);
        }
        else{
            binding.unitText.setText(R.string.lux);
        }
    }

    @Override
    public void onLocationChanged(@NonNull android.location.Location location) {
        // The Geocoder lookup can block, so it runs on a new thread for each fix; the view update
        // is posted to the UI thread, while preferences are written from this thread.
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // Only the first match is used; with no match nothing is updated and the previously
            // stored address remains.
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String addressFull = address.getAddressLine(0);
                String addressLine = addressFull + "\nLatitude: " + location.getLatitude() + "\nLongitude: " + location.getLongitude();
                if (recordingComponent != null) {
                    runOnUiThread(() -> {
                    if (recordingComponent.noteView != null) {
                        recordingComponent.noteView.setText(addressLine);
                    }
                    recordingComponent.pendingText = addressFull;
                    });
                }
                // These keys, including the spelling longtitude1, must match what
                // PlantsIndoorSolar reads when it builds rows.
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
    public void onProviderEnabled(@NonNull String provider) {}

    @Override
    public void onProviderDisabled(@NonNull String provider) {}

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlantsIndoorToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setTitle(R.string.plants_lower);
        }

        FirebaseAnalytics.getInstance(this);
        // Preferences are created before PlantsIndoorSolar because its constructor copies this
        // field.
        prefs = getApplicationContext().getSharedPreferences(getString(R.string._photometer), MODE_PRIVATE);
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The constructor also registers the compass listener, and onResume registers it again.
        solarSensor = new PlantsIndoorSolar(sensorManager, this);

        // Receives solarSensor, so it must be created after it.
        recordingComponent = new RecordingComponent(this, binding.recordingControls.rootView, solarSensor);
        // binding and prefs must both exist before this call, since it reads both.
        updateGauge();

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.plants_modes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.modeSpinner.setAdapter(adapter);
        binding.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions map one to one onto the modes updateGauge handles; the gauge
                // is rebuilt on every selection.
                if (position == 0) {
                    selectedMode = 0;
                }
                if (position == 1) {
                    selectedMode = 1;
                }
                if (position == 2) {
                    selectedMode = 2;
                }
                updateGauge();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        plantNames = getResources().getStringArray(R.array.plants_names);
        PlantsAdapter adapterL = new PlantsAdapter(this, plantNames);
        binding.plantsList.setAdapter(adapterL);

        // Location updates are requested only when fine location is already granted; no permission
        // request is made here, so without it rows keep whatever address is already stored.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") ==
                PackageManager.PERMISSION_GRANTED) {
            try {
                lm = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") ==
                        PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") ==
                        PackageManager.PERMISSION_GRANTED) {
                    // GPS updates arrive at most every 3000 ms and only after 5 m of movement, and
                    // are delivered to onLocationChanged.
                    lm.requestLocationUpdates("gps", 3000, 5, this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (solarSensor != null) {
            Sensor sensor = solarSensor.lightSensor;
            if (sensor != null) {
                // Light events are requested at the fastest rate; each one updates the label, the
                // gauge and the lux field that the recording timer samples.
                solarSensor.sensorManager.registerListener(solarSensor, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            solarSensor.registerCompass();
        }
        // onPause interrupts the worker, so each resume starts a new one.
        worker = new Thread(new PlantsIndoorRunnable(this, 0));
        worker.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(solarSensor!= null){
            // solarSensor and its orientation listener are separate objects, so both are removed.
            solarSensor.sensorManager.unregisterListener(solarSensor);
            solarSensor.sensorManager.unregisterListener(solarSensor.listene);
        }
        if(recordingComponent!= null){
            recordingComponent.stopAlarm();
        }
        if(worker!=null){
            worker.interrupt();
        }
    }

    @Override
    public void onDestroy() {
        // Location updates are removed only on destroy, so fixes keep arriving while the screen is
        // paused.
        if (lm != null) {
            lm.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Used by PlantsIndoorSolar.setLabel both for a rejected file name and for a write failure.
     */
    public void showSaveError() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.csv_export);
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setMessage(R.string.error_unsupported_location);
        dialog.setPositiveButton(R.string.button_confirm, new DialogClickListener(11));
        dialog.show();
    }
}
