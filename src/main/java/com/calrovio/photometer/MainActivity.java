/*
 * Drives the main measuring screen. onCreate wires the binding, the preferences, the Photometer
 * engine, the chart, the countdown and the Bluetooth callback. It also hides every optional panel,
 * selects the 1 s interval, turns location off and routes each view to a numbered
 * MainActivityClickHandler action. onResume registers Photometer with the light sensor and compass
 * and starts an update thread that onPause interrupts, while the chart thread runs from onCreate
 * until onDestroy. Export and save go through a name dialog, and in camera mode measureLux
 * measures a photo every 500 ms on the UI thread.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityMainBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main screen: live lux from the light sensor on a gauge, interval sampling with statistics
 * and a countdown, a live chart, CSV export, saving to memory, sharing, location tagging, the
 * camera colour mode and a Bluetooth LE scan. The helpers it wires hold the actions.
 */
public class MainActivity extends AppCompatActivity implements LocationListener {
    public static final int defaultValue = 0;
    public static final int DEFAULT_STATE = 0;
    public static int stateFlag = 0;

    public ActivityMainBinding binding;
    public Context context;
    /** One preferences file under both names, the one SettingsActivity writes. */
    public SharedPreferences prefs, sharedPreferences;
    public FirebaseAnalytics analytics;
    /**
     * Owns the sensor listener, the compass listener, the sampling timer, the interval and the
     * level that this activity reads.
     */
    public Photometer photometer;
    /** One chart under both names. */
    public LineChart chart, lineChart;
    public float chartMaxValue = 0;
    /**
     * A new thread on each onResume; onPause interrupts it.
     */
    public Thread updateThread;
    /**
     * Started once in onCreate and interrupted only in onDestroy, so it keeps running while the
     * screen is paused.
     */
    public Thread chartThread;
    public BluetoothLeScanner bluetoothLeScanner;
    /**
     * The MainActivity$2 instance that startBluetooth passes to startScan.
     */
    public ScanCallback scanCallback;

    // Countdown: start time then seconds, hours, minutes, remaining ms, stop flag (1 = stop)
    public long lastMillis = 0;
    public int hours = 0, minutes = 0;
    /**
     * updateResults splits this value into hours, minutes and seconds.
     */
    public long totalMillis = 0;
    public long elapsedMillis = 0;
    /** 1 when the countdown is armed (statistics switch). */
    public int mode = 0;
    /** Sampling interval in ms, as the presets set it. */
    public int interval = 1000;
    /**
     * A MainActivityTimer with action 0, created in onCreate but not started there.
     */
    public CountDownTimer countDownTimer;
    public Vibrator vibrator;
    /**
     * Null when no alarm sound exists; stopMeasurement releases it and sets it back to null.
     */
    public MediaPlayer mediaPlayer;

    // Ads: 0 export, 1 save once the interstitial closes
    public int pendingAdAction = 0;
    /**
     * Null until an ad loads, and null again after a failed load.
     */
    public zzbpz interstitialAd;

    // Camera colour mode: state 1 = on; pendingState 1 = leave requested
    public int state = 0;
    public int pendingState = 0;
    /**
     * A single worker thread, so tasks given to it run one after another in submission order.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public g0.r_2 cameraSelector = g0.r_2.c;
    /**
     * Created by startCamera in the cache directory; every picture is written to it, and
     * measureLux reads it back.
     */
    public File photoFile = null;
    public int red, green, blue;
    /**
     * Per-pixel channel samples of the last measured photo; measureLux clears them at the start of
     * each run.
     */
    public final ArrayList<Integer> redParts = new ArrayList<>();
    public final ArrayList<Integer> greenParts = new ArrayList<>();
    public final ArrayList<Integer> blueParts = new ArrayList<>();

    public String savedName = "";
    public String locationText = "";
    public String dialogInput = "";
    public LocationManager locationManager;
    public int firstPickerValue, secondPickerValue, thirdPickerValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        // Both fields refer to the same SharedPreferences object, so a write through one is seen
        // through the other.
        prefs = sharedPreferences = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE);
        analytics = FirebaseAnalytics.getInstance(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The engine needs the binding, the preferences and analytics
        photometer = new Photometer((SensorManager) getSystemService(SENSOR_SERVICE), this);

        // Chart: empty data, points are added by the chart thread
        chart = lineChart = binding.chart;
        // The chart starts with an empty data set rather than with no data.
        lineChart.setData(new LineData());

        countDownTimer = new MainActivityTimer(this, 0);
        scanCallback = new MainActivity$2(this);

        // Panels shown only while sampling, choosing an interval, counting down or scanning
        binding.statisticsLayout.setVisibility(View.GONE);
        binding.intervalLayout.setVisibility(View.GONE);
        binding.recordingLayout.setVisibility(View.GONE);
        binding.stopButton.setVisibility(View.GONE);
        binding.intervalOptions.setVisibility(View.GONE);
        binding.intervalTitle.setVisibility(View.GONE);
        binding.statsPanel.setVisibility(View.GONE);
        binding.sampleCountRow.setVisibility(View.GONE);
        binding.maxRow.setVisibility(View.GONE);
        binding.minRow.setVisibility(View.GONE);
        binding.averageRow.setVisibility(View.GONE);
        binding.medianRow.setVisibility(View.GONE);
        binding.countdownLayout.setVisibility(View.GONE);
        binding.countdownTitle.setVisibility(View.GONE);
        binding.countdownText.setVisibility(View.GONE);
        binding.countdownHoursText.setVisibility(View.GONE);
        binding.countdownMinutesText.setVisibility(View.GONE);
        binding.countdownSecondsText.setVisibility(View.GONE);
        binding.countdownProgress.setVisibility(View.GONE);
        binding.cameraPreview.setVisibility(View.GONE);
        binding.previewLayout.setVisibility(View.GONE);
        binding.scanProgress.setVisibility(View.GONE);
        // With NumberPicker's default minimum of 0, the countdown can be set to at most 23 h 59
        // min 59 s.
        binding.hoursPicker.setMaxValue(23);
        binding.minutesPicker.setMaxValue(59);
        binding.secondsPicker.setMaxValue(59);

        // Starts on the 1 s preset. This has to come after photometer is built, because
        // selectInterval writes photometer.intervalMs.
        selectInterval(true, false, false, false, false, false);
        // Location tagging starts off on every launch: switchst1 is reset to 0 and no GPS updates
        // run.
        setLocationEnabled(false);

        // One click handler, the action number picks what a view does
        binding.secondButton.setOnClickListener(new MainActivityClickHandler(this, 0));
        binding.fifthButton.setOnClickListener(new MainActivityClickHandler(this, 1));
        binding.imageView.setOnClickListener(new MainActivityClickHandler(this, 2));
        binding.sixthButton.setOnClickListener(new MainActivityClickHandler(this, 3));
        binding.firstButton.setOnClickListener(new MainActivityClickHandler(this, 4));
        binding.ninthButton.setOnClickListener(new MainActivityClickHandler(this, 5));
        binding.tenthButton.setOnClickListener(new MainActivityClickHandler(this, 6));
        binding.thirdButton.setOnClickListener(new MainActivityClickHandler(this, 7));
        binding.fourthButton.setOnClickListener(new MainActivityClickHandler(this, 8));
        binding.chipOne.setOnClickListener(new MainActivityClickHandler(this, 9));
        binding.chipTwo.setOnClickListener(new MainActivityClickHandler(this, 10));
        binding.chipThree.setOnClickListener(new MainActivityClickHandler(this, 11));
        binding.chipFour.setOnClickListener(new MainActivityClickHandler(this, 12));
        binding.chipFive.setOnClickListener(new MainActivityClickHandler(this, 13));
        binding.chipSix.setOnClickListener(new MainActivityClickHandler(this, 14));
        binding.chipEight.setOnClickListener(new MainActivityClickHandler(this, 15));
        binding.eleventhButton.setOnClickListener(new MainActivityClickHandler(this, 16));
        binding.eighthButton.setOnClickListener(new MainActivityClickHandler(this, 17));
        binding.materialButton.setOnClickListener(new MainActivityClickHandler(this, 18));
        binding.chipSeven.setOnClickListener(new MainActivityClickHandler(this, 19));

        binding.statsSwitch.setOnCheckedChangeListener(new MainActivityCheckListener(this, 0));
        binding.locationSwitch.setOnCheckedChangeListener(new MainActivityCheckListener(this, 1));
        binding.intervalSwitch.setOnCheckedChangeListener(new MainActivityCheckListener(this, 2));

        // The three pickers and the bottom navigation share MainActivityMenuListener, with actions
        // 0 to 2 for the pickers and 3 for the navigation.
        binding.hoursPicker.setOnValueChangedListener(new MainActivityMenuListener(this, 0));
        binding.minutesPicker.setOnValueChangedListener(new MainActivityMenuListener(this, 1));
        binding.secondsPicker.setOnValueChangedListener(new MainActivityMenuListener(this, 2));
        // m1 marks the main screen as the current navigation item.
        binding.bottomNavigation.getMenu().findItem(R.id.m1).setChecked(true);
        binding.bottomNavigation.setOnItemSelectedListener(new MainActivityMenuListener(this, 3));

        // The chart gains a point each second
        chartThread = new Thread(new MainActivityUpdateRunnable(this, 3));
        chartThread.start();

        // Ads for free users
        if (!isPremium()) {
            // Ad initialisation is skipped when the DonatePref purchase flag is set.
            MobileAds.a(this, new ResetTask(0));
        }
        // loadAd makes its own premium check, so calling it unconditionally loads nothing for
        // premium users.
        loadAd();

        // Remote config: fetch and activate; the listener logs the result
        fc.c_2 remoteConfig = fc.c_2.b();
        remoteConfig.d().addOnCompleteListener(this, new androidx.camera.lifecycle.g_2(15));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on devices without a light sensor.
        if (photometer.lightSensor != null) {
            photometer.sensorManager.registerListener(photometer, photometer.lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        photometer.registerCompass();
        // A fresh thread is needed each time, because a Java Thread cannot be started twice and
        // onPause interrupted the previous one.
        updateThread = new Thread(new MainActivityUpdateRunnable(this, 5));
        updateThread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        photometer.sensorManager.unregisterListener(photometer);
        photometer.sensorManager.unregisterListener(photometer.compassCallback);
        // The preceding onResume always set updateThread, so it is not null here.
        updateThread.interrupt();
    }

    @Override
    public void onDestroy() {
        // Ends the chart thread started in onCreate, then cancels any sampling timer and removes
        // GPS updates.
        chartThread.interrupt();
        if (photometer.timer != null) {
            photometer.timer.cancel();
        }
        // Non-null once setLocationEnabled has run, which onCreate always calls.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing at once; ExitDialogListener 1 handles yes
        // and 0 handles cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.exit_title);
        builder.setPositiveButton(R.string.yes, new ExitDialogListener(this, 1));
        builder.setNegativeButton(R.string.cancel, new ExitDialogListener(this, 0));
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 100, location stays on only if the switch is still checked and fine location
        // was granted; otherwise setLocationEnabled(false) turns it off.
        if (requestCode == 100) {
            setLocationEnabled(binding.locationSwitch.isChecked() && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Always two decimals with a dot, whatever the device locale; for example, 3.14159f gives
     * "3.14".
     */
    public static String formatValue(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Reads the flag from the separate DonatePref file, not from prefs, and returns false when it
     * was never written.
     */
    public final boolean isPremium() {
        return getApplicationContext().getSharedPreferences("DonatePref", 0).getBoolean("purchase", false);
    }

    public final void openDonate() {
        // Donate opens with the same fade as the settings screen.
        startActivity(new Intent(this, Donate.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public final void openMenu() {
        // SettingsActivity writes the preferences file that prefs reads.
        startActivity(new Intent(this, SettingsActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public final void afterNavigation() {
        finish();
    }

    /** Shows the light level 1 to 10 of the live reading. */
    public final void updateLevelIndicator() {
        binding.levelIndicator.setProgress(photometer.level);
    }

    /**
     * Each true flag highlights its preset and sets the sampling interval: 1, 2, 5, 10, 30, 60 s.
     * With no flag set the interval stays as it is (a custom one).
     */
    public final void selectInterval(boolean first, boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth) {
        boolean[] selected = {first, second, third, fourth, fifth, sixth};
        View[] presets = {binding.chipOne, binding.chipTwo, binding.chipThree, binding.chipFour, binding.chipFive, binding.chipSix};
        int[] millis = {1000, 2000, 5000, 10000, 30000, 60000};
        for (int i = 0; i < presets.length; i++) {
            // Every preset is redrawn, so a chip that was highlighted before loses its highlight.
            presets[i].setBackground(ContextCompat.getDrawable(this, selected[i] ? R.drawable.interval_chip_selected : R.drawable.interval_chip_unselected));
            if (selected[i]) {
                // The engine and this activity hold the interval separately and are updated
                // together; for example, selectInterval(false, false, true, false, false, false)
                // sets both to 5000 ms.
                photometer.intervalMs = millis[i];
                interval = millis[i];
            }
        }
    }

    /** Stops the measuring (the sampling timer) and the countdown alarm: vibration and ringtone. */
    public final void stopMeasurement() {
        // When timer is null, only the alarm is stopped.
        if (photometer.timer != null) {
            photometer.timer.cancel();
        }
        // Called unconditionally; cancel has no effect when nothing is vibrating.
        vibrator.cancel();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // release frees the player even after stop, and setting the field to null tells later
            // calls that no alarm remains.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Countdown time left in hours, minutes and seconds. */
    public final void updateResults() {
        // For example, totalMillis 3725000 gives 3725000 / 3600000 = 1 h, 125000 / 60000 = 2 min
        // and 5000 / 1000 = 5 s, because integer division drops the remainders.
        binding.countdownHoursText.setText(String.valueOf(totalMillis / 3600000L));
        binding.countdownMinutesText.setText(String.valueOf(totalMillis % 3600000L / 60000L));
        binding.countdownSecondsText.setText(String.valueOf(totalMillis % 60000L / 1000L));
    }

    public final void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_info_title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(R.string.premium_feature);
        builder.setPositiveButton(R.string.ok, new DialogClickListener(5));
        builder.show();
    }

    public final void showExportSaved() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_info_title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(R.string.file_saved_downloads);
        builder.setPositiveButton(R.string.ok, new DialogClickListener(6));
        builder.show();
    }

    public final void showExportError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.info_title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(R.string.file_error);
        builder.setPositiveButton(R.string.ok, new DialogClickListener(6));
        builder.show();
    }

    /** Loads an interstitial for a user who is not premium; when it closes the pending action runs. */
    public final void loadAd() {
        if (!isPremium()) {
            n6.a_2.load(this, getResources().getString(R.string.admob_interstitial_id), new b6.g_2(new ec.c_2(5)), new n6.b_2() {
                @Override
                public final void onAdFailedToLoad(b6.l_2 error) {
                    // A failed load clears the field and makes no retry.
                    interstitialAd = null;
                }

                @Override
                public final void onAdLoaded(n6.a_2 ad) {
                    interstitialAd = (zzbpz) ad;
                    ad.setFullScreenContentCallback(new b6.k_2() {
                        @Override
                        public final void a() {
                            // pendingAdAction chooses the action that follows the closed ad: 0
                            // exports the CSV, and any other value saves to memory.
                            if (pendingAdAction == 0) {
                                exportLog();
                            } else {
                                saveAsset();
                            }
                            // An interstitial can be shown only once, so a new one is requested
                            // after each one closes.
                            loadAd();
                        }
                    });
                }
            });
        }
    }

    /** Asks for a file name (default: the date), then writes the CSV. */
    public final void exportLog() {
        showNameDialog(0);
    }

    /** Asks for a name, then saves the summary to memory. */
    public final void saveAsset() {
        showNameDialog(1);
    }

    /**
     * mode 0 exports and 1 saves; PhotometerExportListener receives it together with the text
     * field.
     */
    private void showNameDialog(int mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ((g.b_2) builder.c).e = getResources().getString(R.string.saveWork);
        EditText editText = new EditText(this);
        // Input type 1 is TYPE_CLASS_TEXT, plain text.
        editText.setInputType(1);
        // The default name is the locale date text with spaces, commas and colons turned into
        // dashes, then double dashes collapsed in one pass; for example, "a, b:c" becomes "a-b-c".
        editText.setText(new Date().toLocaleString().replaceAll(" ", "-").replaceAll(",", "-").replaceAll(":", "-").replaceAll("--", "-"));
        ((g.b_2) builder.c).o = editText;
        builder.setPositiveButton(getResources().getString(R.string.save), new PhotometerExportListener(this, editText, mode));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogClickListener(6));
        builder.show();
    }

    /** Location tagging on or off: the CSV columns, the address text and the GPS updates. */
    public final void setLocationEnabled(boolean enabled) {
        // The state is stored under switchst1 as 1 or 0.
        prefs.edit().putInt("switchst1", enabled ? 1 : 0).apply();
        // The manager is fetched again on every call, so removeUpdates also works before any
        // request was made.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (enabled) {
            binding.gpsText.setVisibility(View.VISIBLE);
            try {
                // Without the location permission this throws SecurityException, which is only
                // printed; gpsText is still shown.
                locationManager.requestLocationUpdates("gps", 3000, 5, this);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            binding.gpsText.setVisibility(View.GONE);
            // This is also reached from onCreate before any updates were requested.
            locationManager.removeUpdates(this);
            // Empties the address text kept from the last fix.
            locationText = "";
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The geocoder call can block, so each fix is looked up on a new thread, and only the
        // gpsText update goes back to the UI thread.
        new Thread(() -> {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // When no address is found nothing changes, and gpsText keeps the previous address.
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                locationText = address.getAddressLine(0);
                runOnUiThread(() -> binding.gpsText.setText(locationText));
                // These are the same keys, in the same preferences file, that GreenhouseTool
                // writes.
                prefs.edit().putString("adres1", address.getThoroughfare()).apply();
                prefs.edit().putString("city1", address.getLocality()).apply();
                prefs.edit().putString("state1", address.getAdminArea()).apply();
                prefs.edit().putString("country1", address.getCountryName()).apply();
                prefs.edit().putString("postalCode", address.getPostalCode()).apply();
                prefs.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                prefs.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch (Exception e) {
            // Geocoder failures, such as having no network, are printed and skipped; the next fix
            // tries again.
            e.printStackTrace();
        }
        }).start();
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

    /** Scans for Bluetooth LE devices for ten seconds; each result is appended to the text. */
    public final void startBluetooth() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // getBluetoothLeScanner returns null while Bluetooth is off, and that case is handled just
        // below.
        bluetoothLeScanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            // No scan starts, and the text says Bluetooth is off.
            binding.scanResults.setText(R.string.bt_off);
            return;
        }
        binding.scanResults.setText("");
        binding.scanProgress.setVisibility(View.VISIBLE);
        bluetoothLeScanner.startScan(scanCallback);
        // MainActivityUpdateRunnable action 0 runs on the main thread after 10000 ms, when the
        // ten-second scan ends.
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUpdateRunnable(this, 0), 10000);
    }

    /**
     * Binds preview, analysis and capture to this activity's lifecycle; in camera mode a timer
     * takes a picture every 500 ms and measures it.
     */
    public final void startCamera(androidx.camera.lifecycle.h cameraProvider) {
        g0.l1_2 preview = new a1.g_2(2).a();

        new LinkedHashSet<>().add(new m0.m1_2(1));

        ab.a_2 analysisBuilder = new ab.a_2(22);
        m0.v1_2 analysisOptions = m0.v1_2.l((m0.r1_2) analysisBuilder.b);
        m0.f1_2 analysisConfig = new m0.f1_2(analysisOptions);
        m0.i1_2.k(analysisConfig);
        g0.k0_2 imageAnalysis = new g0.k0_2(analysisConfig);

        g0.t0_2 captureBuilder = new g0.t0_2(0);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        captureBuilder.b.v(m0.i1_2.u, rotation);
        g0.x0_2 imageCapture = captureBuilder.a();

        preview.H(binding.cameraPreview.getSurfaceProvider());
        cameraProvider.a(this, cameraSelector, preview, imageAnalysis, imageCapture);

        try {
            // Each call creates a new temporary file; MainActivity$4 writes every picture into it
            // and measureLux reads it back.
            photoFile = File.createTempFile("tmp", null, getApplicationContext().getCacheDir());
        } catch (IOException e) {
            // Without a file there is nowhere to write pictures, so no capture timer starts, while
            // preview and analysis stay bound.
            return;
        }

        // Only in camera mode (state 1) does the timer start; it fires at once and then every 500
        // ms at a fixed rate.
        if (state == 1) {
            Timer timer = new Timer();
            // The task also receives the timer and the camera provider, which it passes on to
            // TimedCaptureRunnable.
            timer.scheduleAtFixedRate(new MainActivity$4(this, imageCapture, cameraProvider, timer), 0, 500);
        }
    }

    /**
     * Estimates lux from the photo's EXIF exposure (2.5·2^EV) and colour values from a grid of
     * its pixels, and shows them on the RGB card. Runs on the UI thread.
     */
    public static void measureLux(MainActivity activity) {
        // The lists are cleared first so that each photo's averages use only its own pixels.
        activity.redParts.clear();
        activity.greenParts.clear();
        activity.blueParts.clear();

        Bitmap bitmap = BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath());

        double luxValue;
        try {
            ExifInterface exif = new ExifInterface(activity.photoFile.getAbsolutePath());
            // A missing tag makes parseDouble throw NullPointerException, and unreadable text
            // makes it throw NumberFormatException; the catch below handles both as
            // RuntimeException.
            double exposureTime = Double.parseDouble(exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
            double fNumber = Double.parseDouble(exif.getAttribute(ExifInterface.TAG_F_NUMBER));
            double iso = Double.parseDouble(exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS));
            // For example, f/2, ISO 100 and 1/50 s give ratio = 4·100 / (100·0.02) = 200 and EV =
            // log2 200 ≈ 7.64; since 2^EV gives the ratio back, lux = 2.5·200 = 500.
            double ratio = (Math.pow(fNumber, 2.0d) * 100d) / (iso * exposureTime);
            double ev = Math.log(ratio) / Math.log(2.0d);
            luxValue = 2.5d * Math.pow(2.0d, ev);
        } catch (IOException | RuntimeException e) {
            // No readable exposure data: lux stays 0, the colours are still measured
            luxValue = 0.0;
            e.printStackTrace();
        }

        int maxX = bitmap.getWidth();
        int maxY = bitmap.getHeight();
        // The grid runs from 10 % of each side up to 80 % of it minus 10 px, in steps of 10 px;
        // for example, a width of 1000 gives x from 100 to 790, which is 70 columns.
        int startX = (int) Math.ceil((double) maxX / 10);
        int stopX = (int) Math.ceil((double) maxX * 0.8 - 10d);
        int startY = (int) Math.ceil((double) maxY / 10);
        int stopY = (int) Math.ceil((double) maxY * 0.8 - 10d);

        for (int x = startX; x <= stopX; x = x + 10) {
            for (int y = startY; y <= stopY; y = y + 10) {
                // getPixel returns packed ARGB; the shifts take out the red, green and blue bytes,
                // and alpha is ignored.
                int pixel = bitmap.getPixel(x, y);
                activity.red = (pixel >> 16) & 0xFF;
                activity.green = (pixel >> 8) & 0xFF;
                activity.blue = pixel & 0xFF;
                activity.redParts.add(activity.red);
                activity.greenParts.add(activity.green);
                activity.blueParts.add(activity.blue);
            }
        }

        // Each channel's mean is rounded up to two decimals. orElse(0.0) covers a grid with no
        // pixels, such as a width of 10, which gives startX 1 and stopX −2.
        double redValue = Math.ceil(activity.redParts.stream().mapToDouble(new IntToDoubleMapper(0)).average().orElse(0.0) * 100d) / 100d;
        double greenValue = Math.ceil(activity.greenParts.stream().mapToDouble(new IntToDoubleMapper(1)).average().orElse(0.0) * 100d) / 100d;
        double blueValue = Math.ceil(activity.blueParts.stream().mapToDouble(new IntToDoubleMapper(2)).average().orElse(0.0) * 100d) / 100d;

        // The channels are scaled to 0..1 for the colour formulas.
        double redNorm = redValue / 255d;
        double greenNorm = greenValue / 255d;
        double blueNorm = blueValue / 255d;

        // CIE XYZ, then the chromaticity x, y and McCamy's colour temperature (1000-10000 K)
        double ciex = 0.4124564d * redNorm + 0.3575761d * greenNorm + 0.1804375d * blueNorm;
        double ciey = 0.2126729d * redNorm + 0.7151522d * greenNorm + 0.0721750d * blueNorm;
        double ciez = 0.0193339d * redNorm + 0.1191920d * greenNorm + 0.9503041d * blueNorm;
        // When all channels are 0 the sum is 0, so x and y become NaN, and Math.round then yields
        // 0 for the temperature.
        double x = ciex / (ciex + ciey + ciez);
        double y = ciey / (ciex + ciey + ciez);
        // For a neutral gray, x ≈ 0.3127 and y ≈ 0.3290, which gives n ≈ 0.135 and a temperature
        // of about 6505 K.
        double n = (x - 0.3320d) / (0.1858d - y);
        double cct = 449d * Math.pow(n, 3) + 3525d * Math.pow(n, 2) + 6823.3d * n + 5520.33d;
        // Clamped to 1000–10000 K and rounded to a whole kelvin.
        double correlatedColorTemp = Math.round(Math.max(1000d, Math.min(10000d, cct)));

        // Relative luminance of the linear sRGB values, and the lightness L*
        double r = redNorm <= 0.04045d ? redNorm / 12.92d : Math.pow((redNorm + 0.055d) / 1.055d, 2.4d);
        // The same sRGB linearisation as for red: the linear segment up to 0.04045, and above it
        // the 2.4 power curve.
        double g = greenNorm <= 0.04045d ? greenNorm / 12.92d : Math.pow((greenNorm + 0.055d) / 1.055d, 2.4d);
        double b = blueNorm <= 0.04045d ? blueNorm / 12.92d : Math.pow((blueNorm + 0.055d) / 1.055d, 2.4d);
        // Rounded up to a multiple of 0.01 between 0 and 1; for example, a mid gray of 128 in
        // every channel gives about 0.2159, which becomes 0.22.
        double yl = Math.ceil((r * 0.2126d + g * 0.7152d + b * 0.0722d) * 100d) / 100d;
        // For a positive yl, L* = 116·∛Y − 16, so 0.22 gives about 54.03; a luminance of zero
        // gives 903·0 = 0.
        double t = yl > 0d ? Math.ceil((116d * Math.cbrt(yl) - 16d) * 100d) / 100d : 903d * yl;

        // Locale.US keeps a dot as the decimal separator, with one decimal place, for example
        // 500.0.
        activity.binding.estimatedLux.setText(String.format(Locale.US, "%1.1f", luxValue));
        activity.binding.luminance.setText(Double.toString(yl));
        activity.binding.perceivedLightness.setText(Double.toString(t));
        activity.binding.txtRed.setText(Double.toString(redValue));
        activity.binding.txtGreen.setText(Double.toString(greenValue));
        activity.binding.txtBlue.setText(Double.toString(blueValue));
        activity.binding.kelvinValue.setText(Double.toString(correlatedColorTemp));
        // The swatch uses the averages rounded to whole channel values from 0 to 255.
        activity.binding.colorSquare.setBackgroundColor(Color.rgb((int) Math.round(redValue), (int) Math.round(greenValue), (int) Math.round(blueValue)));
    }
}
