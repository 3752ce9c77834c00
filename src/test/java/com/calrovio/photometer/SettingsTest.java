/*
 * Opens Settings from the main screen's menu image and checks several areas: the live reading and
 * calibration, the preference switches and dark mode, clipboard export and import, Google sign-in
 * with its Firestore user record, purchase restore, the share and review links, and the language
 * and widget-help screens. Most checks read the "photometer_preferences" file directly through
 * prefs(). started() reports the next launched screen as a class name, or as action plus data.
 * After each test the default locale and a night-mode value are put back, because the language and
 * import tests change process-wide state.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the main screen's menu button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens Settings the way the main screen does: its menu image. */
    static SettingsActivity open() {
        // Settings is reached by the same click a user makes on the main screen, and the activity
        // Hub.start returns is used from then on.
        MainActivity main = MainActivityTest.start();
        main.binding.imageView.performClick();
        return Hub.start(main, SettingsActivity.class);
    }

    @After
    public void restoreLocaleAndNightMode() {
        // The language test sets the process default to German; without this reset, later tests
        // would format and load text in it.
        java.util.Locale.setDefault(java.util.Locale.US);
        g.o_2.b = -100; // the night mode a settings import may have set
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The name is a literal, so a renamed preferences file fails these
        // reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", 0);
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void showsTheLiveReadingAndTheSensorFacts() {
        SettingsActivity settings = open();
        // The reading follows the sensor in calibration mode; otherwise it stays frozen.
        settings.binding.calibrationSwitch.setChecked(true);
        Screens.sendLux(250.7f);
        // 250.7 lx is shown truncated as "250", while calcval keeps the full 250.7.
        assertEquals("250", settings.binding.valueView.getText().toString());
        assertEquals(settings.getString(R.string.ctitle), settings.binding.titleView.getText().toString());
        assertEquals(250.7f, prefs().getFloat("calcval", 0), 0.01f);
        assertFalse("N/A".equals(settings.binding.sensorNameText.getText().toString()));
        assertEquals("5.10.10.2", settings.binding.appVersionText.getText().toString());
        prefs().edit().putInt("metric", 1).apply();
        Screens.sendLux(538.2f);
        // In foot-candles 538.2 lx divided by 10.764 is 50, shown with two decimals as "50.00".
        assertEquals("50.00", settings.binding.valueView.getText().toString());
    }

    @Test
    public void calibratesFromTheReferenceReadingAveragesResetsAndFreezes() {
        SettingsActivity settings = open();
        settings.binding.calibrationSwitch.setChecked(true);
        assertTrue(prefs().getBoolean("CALIBRATED_MODE_MULTIPLIER", false));
        assertEquals(View.VISIBLE, settings.binding.calibrationButton.getVisibility());
        // With the sensor at 100 and a reference of 150, the stored calibration value and the
        // first result are both 150.
        Screens.sendLux(100);
        settings.binding.calibrationInput.setText("150");
        settings.binding.calibrationButton.performClick();
        assertEquals(150, prefs().getInt("CALIBRATION_VAL_MULTIPLIER", 0));
        assertEquals("150", settings.binding.calibrationResult1.getText().toString());
        settings.binding.calibrationInput.setText("90");
        settings.binding.calibrationButton.performClick();
        settings.binding.calibrationSecondButton.performClick();
        assertEquals(80, prefs().getInt("CALIBRATION_VAL_MULTIPLIER", 0)); // (150 + 90 + 0) / 3
        // The seek bar follows the averaged value.
        assertEquals(80, settings.binding.calibrationSeekBar.getProgress());
        // The third button clears the second result back to "0".
        settings.binding.calibrationThirdButton.performClick();
        assertEquals("0", settings.binding.calibrationResult2.getText().toString());
        settings.binding.freezeButton.performClick();
        assertEquals(1, prefs().getInt("freezeSettings", 0));
        Screens.sendLux(400);
        // Once frozen, a new 400 lx reading leaves the display at the last shown 100.
        assertEquals("100", settings.binding.valueView.getText().toString());
    }

    @Test
    public void switchesWriteTheirPrefsAndRgbNeedsAPurchase() {
        SettingsActivity settings = open();
        // Each switch is clicked, not set, so its click handler writes the preference. The insight
        // state defaults to true, so false proves it was written.
        settings.binding.metricSwitch.performClick();
        assertEquals(1, prefs().getInt("metric", 0));
        settings.binding.insightSwitch.performClick();
        assertFalse(prefs().getBoolean("Insightstate", true));
        settings.binding.boxSwitch.performClick();
        assertTrue(prefs().getBoolean("BOXstate", false));
        // Without a purchase the RGB switch springs back off, keeps RGBstate false and opens the
        // Donate screen.
        settings.binding.rgbSwitch.performClick();
        assertFalse(settings.binding.rgbSwitch.isChecked());
        assertFalse(prefs().getBoolean("RGBstate", false));
        assertEquals(Donate.class.getName(), started(settings));

        // Dark mode: the open screen is recreated in it and later ones open in it; off ends it
        settings.binding.darkModeSwitch.performClick();
        assertTrue(prefs().getBoolean("NIGHT_MODE", false));
        // Idling runs the recreation, which destroys the open screen; a freshly built one starts
        // in night configuration with its switch on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isDestroyed());
        SettingsActivity dark = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(night(dark) && dark.binding.darkModeSwitch.isChecked());
        dark.binding.darkModeSwitch.performClick();
        // Turning the switch off recreates the screen again, and the next one opens in day
        // configuration with the switch off.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dark.isDestroyed());
        SettingsActivity light = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(night(light) || light.binding.darkModeSwitch.isChecked());
    }

    private static boolean night(Activity activity) {
        // Only the night bits of uiMode are compared, so other mode flags do not matter.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void exportsAndImportsTheSettingsThroughTheClipboard() {
        SettingsActivity settings = open();
        prefs().edit().putInt("metric", 1).apply();
        // The primary button copies the preferences as JSON, so the metric set just before appears
        // as "metric":1.
        settings.binding.primaryActionButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        String json = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(json, json.contains("\"metric\":1"));

        // The import applies to the screen as well as the preferences: freezeSettings 1 turns the
        // freeze button's label to unfreeze.
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "{\"metric\":0,\"CALIBRATION_VAL_MULTIPLIER\":120,\"freezeSettings\":1}"));
        settings.binding.secondaryActionButton.performClick();
        assertEquals("Settings imported & applied", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("metric", 1));
        assertEquals(120, prefs().getInt("CALIBRATION_VAL_MULTIPLIER", 0));
        assertEquals(settings.getString(R.string.freeze_settings_tool_unfreeze), settings.binding.freezeButton.getText().toString());

        // Text that is not JSON is rejected with a toast; the values imported above are not
        // rechecked.
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "not json"));
        settings.binding.secondaryActionButton.performClick();
        assertEquals("Invalid settings format", ShadowToast.getTextOfLatestToast());
    }

    /** A Google ID token whose payload names the user. */
    static String idToken(String uid, String email) {
        String payload = "{\"sub\":\"" + uid + "\",\"email\":\"" + email + "\",\"name\":\"Ann\"}";
        // The token has three dot-separated parts. The middle part is the payload, encoded
        // URL-safe base64 without line wraps and carrying sub, email and name; the other two parts
        // are fixed strings.
        return "e30." + Base64.encodeToString(payload.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + ".sig";
    }

    @Test
    public void signsInRecordsTheUserAndSignsOut() {
        SettingsActivity settings = open();
        settings.binding.signInButton.performClick();
        // The sign-in request is captured and answered with an account built from the test token,
        // as the Google sign-in screen would return it.
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        Intent data = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(idToken("u1", "ann@example.com")));
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, data);

        assertNotNull(FirebaseAuth.getInstance().f);
        assertEquals("ann@example.com", settings.binding.userEmailText.getText().toString());
        assertEquals(View.VISIBLE, settings.binding.accountCard.getVisibility());
        // The user document is keyed by the token's sub. The task result is read directly, and the
        // new user is recorded with isPro false.
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users").document("u1").get().getResult();
        assertEquals("ann@example.com", user.getString("email"));
        assertEquals(false, user.get("isPro"));

        // extraButton signs out, which brings back the login card.
        settings.binding.extraButton.performClick();
        assertNull(FirebaseAuth.getInstance().f);
        assertEquals(View.VISIBLE, settings.binding.loginCard.getVisibility());
    }

    @Test
    public void restoringPurchasesLeavesTheAppUnpaid() {
        SettingsActivity settings = open();
        // Restoring finds no purchase, so the premium card stays hidden.
        settings.binding.donateButton.performClick();
        assertEquals("Purchases restored", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isPurchased());
        assertEquals(View.GONE, settings.binding.premiumCard.getVisibility());
    }

    @Test
    public void sharesReviewsAndOpensTheCommunity() {
        SettingsActivity settings = open();
        // The share card opens a chooser rather than a specific app.
        settings.binding.secondLinkCard.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Without a Play Store the review falls back to the store page.
        settings.binding.firstLinkCard.performClick();
        assertTrue(started(settings).startsWith("android.intent.action.VIEW market://details?id="));
        assertTrue(prefs().getBoolean("reviewGiven", false));
        // The community button opens its link as a VIEW intent.
        settings.binding.secondaryAccountButton.performClick();
        assertEquals("android.intent.action.VIEW https://discord.gg/example", started(settings));
    }

    @Test
    public void theInAppReviewRunsWhenThePlayStoreIsThere() {
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        // Installing the Play Store package makes the review take the in-app path instead of the
        // store page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        SettingsActivity settings = open();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        settings.binding.firstLinkCard.performClick();
        Intent wrapper = shadowOf(settings).getNextStartedActivity();
        // Building the Play Core wrapper from the captured intent completes the review flow; the
        // idle that follows delivers the success toast.
        Robolectric.buildActivity(com.google.android.play.core.common.PlayCoreDialogWrapperActivity.class, wrapper).setup();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(settings.getString(R.string.settings_review_success_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("reviewGiven", false));
    }

    @Test
    public void opensTheLanguageChoiceAndTheWidgetHelp() {
        SettingsActivity settings = open();
        settings.binding.primaryAccountButton.performClick();
        Intent language = shadowOf(settings).getNextStartedActivity();
        LanguageChange change = Robolectric.buildActivity(LanguageChange.class, language).setup().get();
        // The third radio option selects German, which changes both the process default locale and
        // the application's configuration.
        change.languageGroup.check(change.languageGroup.getChildAt(2).getId());
        assertEquals("de", java.util.Locale.getDefault().getLanguage());
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());

        settings.binding.optionsCard.performClick();
        Intent help = shadowOf(settings).getNextStartedActivity();
        WidgetInfo info = Robolectric.buildActivity(WidgetInfo.class, help).setup().get();
        // Screens.texts gathers only visible, non-empty texts, so the help heading must actually
        // be shown.
        assertTrue(Screens.texts(info).stream().anyMatch(t -> t.startsWith("Home-screen widget")));
    }
}
