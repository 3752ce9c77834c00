/*
 * Builds and runs the settings screen of a light-meter app. onCreate inflates the view binding and
 * installs the toolbar. It then creates a sign-in client and starts remote config, and restores
 * saved preferences into the switches and the calibration controls. It also fills in light-sensor
 * and device details, and loads an interstitial ad unless a purchase flag is set. The preferences
 * object and the binding are shared by every method: setCalibrationValue keeps the stored
 * multiplier, the picker and the seek bar in step, while applyCalibrationMode shows or hides the
 * calibration views and stores the freeze mode. The light listener runs only between onResume and
 * onPause, and onStart shows the account card for a signed-in user.
 */
package com.calrovio.photometer;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.r_2;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calrovio.photometer.databinding.ActivityMainSettingsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate must assign analytics and preferences before it calls applyCalibrationMode and
 * setCalibrationValue, because both of those methods write to them.
 */
public class SettingsActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public FirebaseAnalytics analytics;
    /**
     * Set to 0 when calibration mode is on and to 1 when it is off, only by applyCalibrationMode,
     * which also stores it under "freezeSettings".
     */
    public int freezeMode = 0;
    public BillingHandler billingHandler;
    public boolean busy = false;
    public final String[] requiredPermissions = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Light listener created in onCreate, registered in onResume and unregistered in onPause.
     */
    public SettingsSolar solarListener;
    public final androidx.activity.result.c_2 permissionLauncher =
            m(new SettingsTaskHandler(this, 0), new androidx.fragment.app.h0_2(2));
    public m9.a_2 reviewManager;
    public ia.k_2 inAppReviewHelper;
    public final SettingsActivity self = this;
    public int counter = 0;
    public zzbpz interstitialAd;
    public g7.a_2 signInClient;
    public FirebaseAuth firebaseAuth;
    public FirebaseFirestore firestore;

    public static final int defaultValue = 0;
    public com.calrovio.photometer.databinding.ActivityMainSettingsBinding binding;

    /**
     * Capitalises the first letter after each run of whitespace and leaves every other character
     * as it is, so "hello big world" becomes "Hello Big World".
     */
    public static String toTitleCase(final String input) {
        // Null or empty input is returned unchanged rather than building an empty string.
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        final char[] chars = input.toCharArray();
        final StringBuilder builder = new StringBuilder();
        boolean nextCapital = true;
        for (char i : chars) {
            // A leading non-letter does not use up the capital, so "3d view" becomes "3D View":
            // '3' is copied, then 'd' is upper-cased.
            if (nextCapital && Character.isLetter(i)) {
                builder.append(Character.toUpperCase(i));
                nextCapital = false;
            } else {
                // Only whitespace re-arms capitalisation, so "x-ray" stays "X-ray" because a
                // hyphen does not start a new word.
                if (Character.isWhitespace(i)) {
                    nextCapital = true;
                }
                builder.append(i);
            }
        }
        return builder.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = com.calrovio.photometer.databinding.ActivityMainSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // install the toolbar as the support action bar
        Toolbar toolbar = binding.toolbar;
        // The toolbar is installed only when the delegate's f0 object is an Activity; otherwise
        // the toolbar is left unattached.
        g.z_2 delegate = (g.z_2) p();
        if (delegate.f0 instanceof Activity) {
            delegate.B();
            r7.b_2 currentActionBar = delegate.k0;
            // An action bar of this kind cannot coexist with a toolbar action bar, so the screen
            // fails here instead of showing two bars.
            if (currentActionBar instanceof g.j0_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.l0 = null;
            if (currentActionBar != null) {
                currentActionBar.L();
            }
            delegate.k0 = null;
            Object host = delegate.f0;
            // The title comes from the host Activity when there is one, otherwise from the
            // delegate's m0 value.
            CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.m0;
            g.v_2 windowCallback = delegate.i0;
            g.f0_2 toolbarActionBar = new g.f0_2(toolbar, title, windowCallback);
            delegate.k0 = toolbarActionBar;
            // Points the window callback at the new toolbar action bar so menu events reach it.
            delegate.i0.b = toolbarActionBar.e;
            toolbar.setBackInvokedCallbackEnabled(true);
            delegate.b();
        }

        // build the sign-in options from the defaults and create the sign-in client
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.g0_3;
        new HashSet<>();
        new HashMap<>();
        com.google.android.gms.common.internal.j0_2.h(defaultOptions);
        // Every field of the default options is copied so that a new options object can be built
        // with the web client id from resources added.
        ArrayList defaultScopes = defaultOptions.b;
        HashSet scopes = new HashSet<>(defaultScopes);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.f;
        String previousClientId = defaultOptions.X;
        Account account = defaultOptions.c;
        String hostedDomain = defaultOptions.Y;
        HashMap extensions = GoogleSignInOptions.j(defaultOptions.Z);
        String logSessionId = defaultOptions.f0;
        String clientId = getString(R.string.default_web_client_id);
        com.google.android.gms.common.internal.j0_2.e(clientId);
        // Fails when the defaults already carry a server client id that differs from the one in
        // resources; a null or equal id passes.
        com.google.android.gms.common.internal.j0_2.a("two different server client ids provided",
                previousClientId == null || previousClientId.equals(clientId));
        scopes.add(GoogleSignInOptions.h0);
        // When both scope constants k0 and j0 are present, j0 is dropped.
        if (scopes.contains(GoogleSignInOptions.k0)) {
            Scope scope = GoogleSignInOptions.j0;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // i0 is added whenever there is no account or the scope set is non-empty; since h0 was
        // just added, the set is never empty here.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.i0);
        }
        ArrayList scopeList = new ArrayList<>(scopes);
        GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions,
                logSessionId);
        com.google.android.gms.common.api.i_2 signInApi = a7.b_2.b;
        b8.c0_2 exceptionMapper = new b8.c0_2(2);
        this.signInClient = new g7.a_2(this, signInApi, options, exceptionMapper);

        this.binding.signInButton.setOnClickListener(new SettingsButtonListener(this, 8));

        // remote config: apply settings, fetch and read the login flag
        fc.h settingsBuilder = new fc.h();
        fc.h configSettings = new fc.h(settingsBuilder);
        this.firebaseAuth = FirebaseAuth.getInstance();
        fc.c_2 remoteConfig = fc.c_2.b();
        // Applies configSettings on remoteConfig.c through Tasks.call; the returned task is not
        // awaited, so the calls that follow do not wait for it.
        Tasks.call(remoteConfig.c, new fc.a_2(0, remoteConfig, configSettings));
        remoteConfig.d();
        remoteConfig.a("app_login_enabled");

        this.analytics = FirebaseAnalytics.getInstance(this);
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.firestore = FirebaseFirestore.b();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Every switch and calibration value on this screen reads and writes this one private
        // preferences file.
        this.preferences = this.getApplication().getApplicationContext().getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE);
        getSupportActionBar().setTitle(R.string.settings);
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.solarListener = new SettingsSolar(sensorManager, this);
        // The premium card stays visible only when the purchase flag is already set.
        if (!this.isPurchased()) {
            binding.premiumCard.setVisibility(View.GONE);
        }
        Application application = this.getApplication();
        this.billingHandler = new BillingHandler(application, this);
        this.binding.donateButton.setOnClickListener(new SettingsButtonListener(this, 11));
        this.binding.accountCard.setVisibility(View.GONE);
        // Restores the saved calibration mode, false when the key is absent; the call also logs an
        // analytics event and rewrites the same key.
        this.applyCalibrationMode(this.preferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false));
        this.binding.calibrationSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

        this.binding.calibrationInput.setInputType(8192);
        // Typed characters are limited to the digits and '.', so "1.25" can be entered but "-" or
        // "," cannot.
        this.binding.calibrationInput.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        Context applicationContext = this.getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        if (applicationContext == null) applicationContext = this;
        m9.f_2 reviewClientSource = new m9.f_2(applicationContext);
        this.inAppReviewHelper = new ia.k_2(reviewClientSource);

        // request the in-app review flow
        m9.f_2 reviewClient = (m9.f_2) this.inAppReviewHelper.c;
        ad.c_2 reviewLogger = m9.f_2.c;
        reviewLogger.e("requestInAppReview (%s)", new Object[]{reviewClient.b});
        n9.k_2 reviewService = reviewClient.a;
        Task reviewTask;
        // With no review service, a failed task with code -1 is built locally, so the completion
        // handler still runs.
        if (reviewService == null) {
            // The error is logged only when the "PlayCore" tag is loggable at priority 6, which is
            // Log.ERROR.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", ad.c_2.h(reviewLogger.b,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            HashMap errorMessages = o9.a_2.a;
            // The message is "Review Error(-1): " followed by the mapped text and its reference
            // when the table has an entry for -1, and by nothing otherwise.
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                    !errorMessages.containsKey(-1) ? ""
                            : (String) errorMessages.get(-1)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) o9.a_2.b.get(-1) + ")");
            Status status = new Status(-1, message, null, null);
            reviewTask = Tasks.forException(new r_2(status));
        } else {
            // Otherwise the request is posted to the service, and the task completes through this
            // source.
            TaskCompletionSource source = new TaskCompletionSource<>();
            m9.d_2 requestCall = new m9.d_2(reviewClient, source, source);
            n9.h requestRunnable = new n9.h(reviewService, source, source, requestCall);
            reviewService.a().post(requestRunnable);
            reviewTask = source.getTask();
        }
        // Both branches end in a task, so the same handler sees either a successful or a failed
        // review request.
        reviewTask.addOnCompleteListener(new SettingsTaskHandler(this, 1));
        // Restores the saved multiplier (0 when absent) into the picker and the seek bar;
        // setCalibrationValue also writes the value back.
        this.setCalibrationValue(this.preferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0));
        this.binding.calibrationPicker.setOnValueChangedListener(new SettingsTaskHandler(this, 2));

        this.binding.calibrationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is stored and mirrored into the picker; progress 150 shows
                // "100 Lux -> 150.0 Lux".
                SettingsActivity.this.setCalibrationValue(progress);
                float val = progress * 1.0F;
                binding.calibrationPreviewText.setText("100 Lux -> " + val + " Lux");
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The seek bar listener was attached after the earlier setCalibrationValue call, so the
        // preview text is filled here once for the restored value.
        float val = this.binding.calibrationSeekBar.getProgress() * 1.0F;
        this.binding.calibrationPreviewText.setText("100 Lux -> " + val + " Lux");
        this.binding.optionsCard.setOnClickListener(new SettingsButtonListener(this, 2));
        this.isPurchased();
        this.binding.loginCard.setVisibility(View.VISIBLE);
        this.binding.primaryAccountButton.setOnClickListener(new SettingsButtonListener(this, 10));
        this.binding.secondaryAccountButton.setOnClickListener(new SettingsButtonListener(this, 9));

        this.binding.metricSwitch.setOnClickListener(new SettingsButtonListener(this, 3));
        // A stored 1 selects footcandles; any other value, including the default 0 for a missing
        // key, selects lux.
        if (this.preferences.getInt("metric", 0) == 1) {
            this.binding.metricSwitch.setChecked(true);
            this.binding.modeLabel.setText(R.string.footcandles);
        } else {
            this.binding.metricSwitch.setChecked(false);
            this.binding.modeLabel.setText(R.string.lux);
        }

        if (this.preferences.getBoolean("RGBstate", false)) {
            this.binding.rgbSwitch.setChecked(true);
        } else {
            this.binding.rgbSwitch.setChecked(false);
        }

        // The insight switch defaults to on when no value is saved, while the RGB and box switches
        // default to off.
        boolean isChecked = this.preferences.getBoolean("Insightstate", true);
        this.binding.insightSwitch.setChecked(isChecked);
        isChecked = this.preferences.getBoolean("BOXstate", false);
        this.binding.boxSwitch.setChecked(isChecked);
        this.binding.rgbSwitch.setOnClickListener(new SettingsButtonListener(this, 4));
        this.binding.insightSwitch.setOnClickListener(new SettingsButtonListener(this, 5));
        this.binding.boxSwitch.setOnClickListener(new SettingsButtonListener(this, 6));
        int nightMode = g.o_2.b;
        // The switch is checked only when night mode is on (2).
        this.binding.darkModeSwitch.setChecked(nightMode == 2);
        this.binding.darkModeSwitch.setOnClickListener(new SettingsButtonListener(this, 7));
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        Photometer photometer = new Photometer(sensorManager, this);
        TextView sensorNameText = this.binding.sensorNameText;
        Sensor lightSensor = photometer.lightSensor;
        // Each sensor detail shows "N/A" when the device has no light sensor.
        sensorNameText.setText(lightSensor != null ? lightSensor.getName() : "N/A");
        this.binding.sensorVendorText.setText(lightSensor != null ? lightSensor.getVendor() : "N/A");
        TextView sensorRangeText = this.binding.sensorRangeText;
        if (lightSensor == null) {
            sensorRangeText.setText("N/A");
        } else {
            float maximumRange = lightSensor.getMaximumRange();
            Float range = maximumRange;
            // Only ranges above 100 are shown: 40000.0 prints as "40000.0", while 10.0 prints as
            // "-".
            sensorRangeText.setText(maximumRange > 100.0f ? range.toString() : "-");
        }
        this.binding.sensorVersionText.setText(lightSensor != null ? "" + lightSensor.getVersion() : "N/A");
        this.binding.sensorTypeText.setText(lightSensor != null ? "" + lightSensor.getType() : "N/A");
        this.binding.sensorResolutionText.setText(lightSensor != null ? "" + lightSensor.getResolution() : "N/A");
        this.binding.sensorPowerText.setText(lightSensor != null ? "" + lightSensor.getPower() : "N/A");
        this.binding.sensorMinDelayText.setText(lightSensor != null ? "" + lightSensor.getMinDelay() : "N/A");
        // The version text is a fixed string, not read from the package.
        this.binding.appVersionText.setText("5.10.10.2");

        // device name: "<manufacturer model> [<market name>]"
        TextView deviceNameText = this.binding.deviceNameText;
        StringBuilder deviceName = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive: with manufacturer "acme" and model "acme x1", only the
        // model is title-cased, giving "Acme X1 ["; with model "x1 pro" the result is "Acme x1 pro
        // [", with the model left as it is.
        StringBuilder deviceLine = deviceName.append(model.startsWith(manufacturer)
                ? toTitleCase(model) : toTitleCase(manufacturer) + " " + model).append(" [");
        String codename = Build.DEVICE;
        String fallbackName;
        // The fallback name follows the same capitalisation rules as toTitleCase, and a null or
        // empty model is kept unchanged.
        if (TextUtils.isEmpty(model)) {
            fallbackName = model;
        } else {
            char[] modelChars = model.toCharArray();
            StringBuilder capitalized = new StringBuilder();
            boolean nextCapital = true;
            for (char c : modelChars) {
                if (nextCapital && Character.isLetter(c)) {
                    capitalized.append(Character.toUpperCase(c));
                    nextCapital = false;
                } else {
                    if (Character.isWhitespace(c)) {
                        nextCapital = true;
                    }
                    capitalized.append(c);
                }
            }
            fallbackName = capitalized.toString();
        }

        Application currentApplication;
        try {
            // Looks up the running Application by reflection, first through ActivityThread and
            // then through AppGlobals.
            currentApplication = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            try {
                currentApplication = (Application) Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication").invoke(null);
            } catch (Exception e2) {
                // If neither reflective lookup works, the device name cannot be resolved and
                // onCreate fails.
                throw new RuntimeException("DeviceName must be initialized before usage.");
            }
        }

        SharedPreferences deviceNames = currentApplication.getSharedPreferences("device_names", Context.MODE_PRIVATE);
        // The cache key joins codename and model, for example "codename:model", so a change in
        // either value misses the cache.
        String deviceKey = codename + ":" + model;
        String cachedInfo = deviceNames.getString(deviceKey, null);
        uc.b_2 deviceInfo;
        deviceLookup:
        {
            // On a cache hit the four stored fields are read back; a missing key or malformed JSON
            // falls through to the database.
            if (cachedInfo != null) {
                try {
                    JSONObject cached = new JSONObject(cachedInfo);
                    deviceInfo = new uc.b_2();
                    deviceInfo.a = cached.getString("manufacturer");
                    deviceInfo.b = cached.getString("market_name");
                    deviceInfo.c = cached.getString("codename");
                    deviceInfo.d = cached.getString("model");
                    // Leaving the labelled block skips both the database and the fallback.
                    break deviceLookup;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // try-with-resources closes the database; a found entry is cached as JSON under the
            // same four keys that the cache reader expects.
            try (uc.a_2 database = new uc.a_2(currentApplication)) {
                deviceInfo = database.f();
                if (deviceInfo != null) {
                    JSONObject stored = new JSONObject();
                    stored.put("manufacturer", deviceInfo.a);
                    stored.put("codename", deviceInfo.c);
                    stored.put("model", deviceInfo.d);
                    stored.put("market_name", deviceInfo.b);
                    SharedPreferences.Editor editor = deviceNames.edit();
                    editor.putString(deviceKey, stored.toString());
                    editor.apply();
                    break deviceLookup;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The fallback builds the device details from the Build values when they still match
            // the codename and model read earlier.
            if (codename.equals(Build.DEVICE) && Build.MODEL.equals(model)) {
                deviceInfo = new uc.b_2(Build.MANUFACTURER, codename, codename, model);
            } else {
                deviceInfo = new uc.b_2(null, null, codename, model);
            }
        }

        String marketName = deviceInfo.b;
        // With no market name the capitalised model is used, so "acme" with "x1 pro" shows "Acme
        // x1 pro [X1 Pro]".
        deviceNameText.setText(deviceLine.append(marketName != null ? marketName : fallbackName).append("]").toString());
        this.binding.calibrationButton.setOnClickListener(new SettingsButtonListener(this, 12));
        this.binding.calibrationSecondButton.setOnClickListener(new SettingsButtonListener(this, 13));
        this.binding.calibrationThirdButton.setOnClickListener(new SettingsButtonListener(this, 14));
        this.binding.freezeButton.setOnClickListener(new SettingsButtonListener(this, 15));
        this.binding.firstLinkCard.setOnClickListener(new SettingsButtonListener(this, 16));
        this.binding.secondLinkCard.setOnClickListener(new SettingsButtonListener(this, 17));
        this.binding.extraButton.setOnClickListener(new SettingsButtonListener(this, 18));

        // Requests an interstitial ad; this does nothing when the purchase flag is set.
        this.loadAd();

        this.binding.primaryActionButton.setOnClickListener(new SettingsButtonListener(this, 0));
        this.binding.secondaryActionButton.setOnClickListener(new SettingsButtonListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When firebaseAuth.f is non-null, the account details are refreshed each time the
        // activity starts, replacing the login card with the account card.
        ha.l_2 user = this.firebaseAuth.f;
        if (user != null) {
            this.showAppInfo(user);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        SettingsSolar settingsSolar = this.solarListener;
        // Unregistering here pairs with the registration in onResume, so the light sensor is not
        // read while the screen is paused.
        settingsSolar.sensorManager.unregisterListener(settingsSolar);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsSolar settingsSolar = this.solarListener;
        // Registers at the fastest delay, so readings arrive as often as the sensor allows while
        // the screen is in the foreground.
        settingsSolar.sensorManager.registerListener(settingsSolar, settingsSolar.lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    public final boolean isPurchased() {
        // Reads the "purchase" flag from the private "DonatePref" file; it is false when the key
        // is missing.
        return this.getApplicationContext().getSharedPreferences("DonatePref", 0).getBoolean("purchase", false);
    }

    public final void applyCalibrationMode(boolean enabled) {
        // The analytics event is logged on every call, including the calls made from onCreate and
        // after an ad closes, not only on user taps.
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "BUTTON");
        bundle.putString("item_id", "CALIBRATION_SWITCH_MULTIPLIER");
        this.analytics.a("select_content", bundle);
        int visibility;
        // 0 and 8 are View.VISIBLE and View.GONE, so turning the mode off hides every calibration
        // control listed below.
        if (enabled) {
            visibility = 0;
            this.freezeMode = 0;
            this.binding.calibrationSwitch.setChecked(true);
            this.preferences.edit().putBoolean("CALIBRATED_MODE_MULTIPLIER", true).apply();
        } else {
            this.preferences.edit().putBoolean("CALIBRATED_MODE_MULTIPLIER", false).apply();
            this.binding.calibrationSwitch.setChecked(false);
            visibility = 8;
            this.freezeMode = 1;
        }

        this.binding.calibrationButton.setVisibility(visibility);
        this.binding.calibrationInput.setVisibility(visibility);
        this.binding.freezeButton.setVisibility(visibility);
        this.binding.calibrationPicker.setVisibility(visibility);
        this.binding.calibrationSeekBar.setVisibility(visibility);
        this.binding.calibrationEighthLabel.setVisibility(visibility);
        this.binding.calibrationPreviewText.setVisibility(visibility);
        this.binding.calibrationNinthLabel.setVisibility(visibility);
        this.binding.calibrationFirstLabel.setVisibility(visibility);
        this.binding.modeLabel.setVisibility(visibility);
        this.binding.calibrationTenthLabel.setVisibility(visibility);
        this.binding.calibrationEleventhLabel.setVisibility(visibility);
        this.binding.calibrationTwelfthLabel.setVisibility(visibility);
        this.binding.calibrationThirdLabel.setVisibility(visibility);
        this.binding.calibrationFifthLabel.setVisibility(visibility);
        this.binding.calibrationSeventhLabel.setVisibility(visibility);
        this.binding.calibrationSecondLabel.setVisibility(visibility);
        this.binding.calibrationFourthLabel.setVisibility(visibility);
        this.binding.calibrationSixthLabel.setVisibility(visibility);
        this.binding.calibrationSecondButton.setVisibility(visibility);
        this.binding.calibrationThirdButton.setVisibility(visibility);
        // The freeze button text is reset to its freeze label on every call, whatever it showed
        // before.
        this.binding.freezeButton.setText(R.string.freeze_settings_tool_freeze);
        // Stores the freeze mode chosen above: 0 when calibration is on, 1 when it is off.
        this.preferences.edit().putInt("freezeSettings", this.freezeMode).apply();
    }

    public final void loadAd() {
        // When purchased, no request is made and interstitialAd stays null.
        if (!isPurchased()) {
            ec.c_2 requestBuilder = new ec.c_2(5);
            b6.g_2 adRequest = new b6.g_2(requestBuilder);
            String adUnitId = this.getResources().getString(R.string.admob_interstitial_id);
            n6.a_2.load(this, adUnitId, adRequest, new n6.b_2() {
                @Override
                public final void onAdFailedToLoad(b6.l_2 error) {
                    // Clears any earlier ad so that a failed load leaves no stale reference, and
                    // tells the user the ad could not load.
                    interstitialAd = null;
                    Toast.makeText(SettingsActivity.this, R.string.cant_load_ad, Toast.LENGTH_SHORT).show();
                }

                @Override
                public final void onAdLoaded(n6.a_2 ad) {
                    interstitialAd = (zzbpz) ad;
                    // once the ad is closed, refresh the calibration views and load the next ad
                    ad.setFullScreenContentCallback(new b6.k_2() {
                        @Override
                        public final void a() {
                            // Re-applies the calibration mode from the switch's current state,
                            // then requests a fresh ad for the next time.
                            applyCalibrationMode(binding.calibrationSwitch.isChecked());
                            loadAd();
                        }
                    });
                }
            });
        }
    }

    public final void setCalibrationValue(int value) {
        // The single place that keeps the stored value, the picker and the seek bar in step.
        this.preferences.edit().putInt("CALIBRATION_VAL_MULTIPLIER", value).apply();
        this.binding.calibrationPicker.setValue(value);
        this.binding.calibrationSeekBar.setProgress(value);
    }

    public final void showAppInfo(ha.l_2 user) {
        // Hides the login card first and shows the account card only after the user fields are
        // filled.
        binding.loginCard.setVisibility(View.GONE);
        ia.e signedInUser = (ia.e) user;
        binding.userEmailText.setText(signedInUser.b.f);
        binding.userNameText.setText(signedInUser.b.c);

        // load the user's photo, parsing its URL on first use
        ia.c_2 userInfo = signedInUser.b;
        String url = userInfo.d;
        // The photo URI is parsed once and cached in userInfo.e; an empty d leaves e as it was.
        if (!TextUtils.isEmpty(url) && userInfo.e == null) {
            userInfo.e = Uri.parse(url);
        }
        Uri uri = userInfo.e;
        String photoUrl = uri != null ? uri.toString() : null;
        if (photoUrl != null) {
            // The photo task is posted to the image view so it runs on the UI thread after the
            // view's pending work; nothing is posted when there is no photo.
            binding.profileImage.post(new MultiTask(3, this, uri));
        }
        binding.accountCard.setVisibility(View.VISIBLE);

    }
}
