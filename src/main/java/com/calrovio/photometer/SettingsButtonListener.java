/*
 * Routes every click on the settings screen to one of nineteen branches, chosen by the action
 * number given at construction. Most branches read or write the activity's SharedPreferences and
 * update matching views in its binding. Others start activities, copy or read the clipboard, begin
 * Google sign-in, restore purchases or launch the in-app review flow. Export and import use the
 * same preference keys, so copied settings can be pasted back. Calibration shares the counter
 * field across three actions: 12 fills result slots in turn, 13 averages them and 14 clears them.
 */
package com.calrovio.photometer;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsButtonListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 17 are handled explicitly, and any other
     * value signs out.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsButtonListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        SettingsActivity activity = this.activity;
        switch (action) {
            case 0:
                int exportDefault = SettingsActivity.defaultValue;
                activity.getClass();
                // Export writes nine keys with the same defaults used elsewhere. A JSONException
                // is only printed, so whatever keys were already put are still copied.
                JSONObject json = new JSONObject();
                try {
                    json.put("CALIBRATED_MODE_MULTIPLIER", activity.preferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false));
                    json.put("CALIBRATION_VAL_MULTIPLIER", activity.preferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0));
                    json.put("metric", activity.preferences.getInt("metric", 0));
                    json.put("RGBstate", activity.preferences.getBoolean("RGBstate", false));
                    json.put("Insightstate", activity.preferences.getBoolean("Insightstate", true));
                    json.put("BOXstate", activity.preferences.getBoolean("BOXstate", false));
                    json.put("NIGHT_MODE", activity.preferences.getBoolean("NIGHT_MODE", false));
                    json.put("freezeSettings", activity.preferences.getInt("freezeSettings", 0));
                    json.put("reviewGiven", activity.preferences.getBoolean("reviewGiven", false));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((ClipboardManager) activity.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("PhotometerSettings", json.toString()));
                Toast.makeText(activity, "Settings copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                int importDefault = SettingsActivity.defaultValue;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
                if (clipboard.hasPrimaryClip()
                        && clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    // Only the first item of the clip is read.
                    String data = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                    try {
                        JSONObject json2 = new JSONObject(data);
                        // Only keys present in the JSON are applied, so a partial paste changes
                        // just those settings. Views and activity fields change as each key is
                        // read, but preferences are written once, by apply at the end.
                        SharedPreferences.Editor edit = activity.preferences.edit();
                        if (json2.has("CALIBRATED_MODE_MULTIPLIER")) {
                            boolean b = json2.getBoolean("CALIBRATED_MODE_MULTIPLIER");
                            edit.putBoolean("CALIBRATED_MODE_MULTIPLIER", b);
                            activity.applyCalibrationMode(b);
                        }
                        if (json2.has("CALIBRATION_VAL_MULTIPLIER")) {
                            int i1 = json2.getInt("CALIBRATION_VAL_MULTIPLIER");
                            edit.putInt("CALIBRATION_VAL_MULTIPLIER", i1);
                            activity.setCalibrationValue(i1);
                        }
                        if (json2.has("metric")) {
                            int i2 = json2.getInt("metric");
                            edit.putInt("metric", i2);
                            activity.binding.metricSwitch.setChecked(i2 == 1);
                            // Only 1 counts as metric, matching what action 3 stores.
                            activity.binding.metricText.setText(i2 == 1 ? R.string.metric_enabled : R.string.metric_disabled);
                        }
                        if (json2.has("RGBstate")) {
                            boolean b2 = json2.getBoolean("RGBstate");
                            edit.putBoolean("RGBstate", b2);
                            activity.binding.rgbSwitch.setChecked(b2);
                        }
                        if (json2.has("Insightstate")) {
                            boolean b3 = json2.getBoolean("Insightstate");
                            edit.putBoolean("Insightstate", b3);
                            activity.binding.insightSwitch.setChecked(b3);
                        }
                        if (json2.has("BOXstate")) {
                            boolean b4 = json2.getBoolean("BOXstate");
                            edit.putBoolean("BOXstate", b4);
                            activity.binding.boxSwitch.setChecked(b4);
                        }
                        if (json2.has("NIGHT_MODE")) {
                            boolean b5 = json2.getBoolean("NIGHT_MODE");
                            edit.putBoolean("NIGHT_MODE", b5);
                            activity.binding.darkModeSwitch.setChecked(b5);
                            // Passes 2 when night mode is on and 1 when it is off, the same values
                            // action 7 uses.
                            g.o_2.m(b5 ? 2 : 1);
                        }
                        if (json2.has("freezeSettings")) {
                            int fs = json2.getInt("freezeSettings");
                            edit.putInt("freezeSettings", fs);
                            // freezeMode follows the pasted value, and the button shows the
                            // unfreeze text only for 1.
                            activity.freezeMode = fs;
                            activity.binding.freezeButton.setText(fs == 1 ? R.string.freeze_settings_tool_unfreeze : R.string.freeze_settings_tool_freeze);
                        }
                        if (json2.has("reviewGiven")) {
                            edit.putBoolean("reviewGiven", json2.getBoolean("reviewGiven"));
                        }
                        edit.apply();
                        Toast.makeText(activity, "Settings imported & applied", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e2) {
                        Toast.makeText(activity, "Invalid settings format", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when the clipboard holds nothing or its primary clip is not plain
                    // text.
                    Toast.makeText(activity, "Clipboard is empty or unsupported", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                int widgetDefault = SettingsActivity.defaultValue;
                activity.getClass();
                Intent widgetIntent = new Intent(activity, WidgetInfo.class);
                activity.startActivity(widgetIntent);
                // Crossfades between screens, as the donate and language branches also do.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 3:
                // Stores 1 for checked and 0 for unchecked, the values the chart's reading refresh
                // treats as metric and non-metric.
                if (activity.binding.metricSwitch.isChecked()) {
                    activity.preferences.edit().putInt("metric", 1).apply();
                } else {
                    activity.preferences.edit().putInt("metric", 0).apply();
                }
                return;
            case 4:
                String[] strArr = activity.requiredPermissions;
                // The RGB switch works only for purchasers; otherwise it is forced back off and
                // the donate screen opens.
                if (activity.isPurchased()) {
                    if (activity.binding.rgbSwitch.isChecked()) {
                        activity.preferences.edit().putBoolean("RGBstate", true).apply();
                        // One request asks for all required permissions as soon as any one is not
                        // granted, since checkSelfPermission returns 0 for granted. Request code
                        // 1001 identifies it.
                        for (String str : strArr) {
                            if (ContextCompat.checkSelfPermission(activity, str) != 0) {
                                ActivityCompat.requestPermissions(activity, strArr, 1001);
                                break;
                            }
                        }
                    } else {
                        activity.preferences.edit().putBoolean("RGBstate", false).apply();
                    }
                } else {
                    activity.binding.rgbSwitch.setChecked(false);
                    Intent intent = new Intent(activity, Donate.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            case 5:
                if (activity.binding.insightSwitch.isChecked()) {
                    activity.preferences.edit().putBoolean("Insightstate", true).apply();
                } else {
                    activity.preferences.edit().putBoolean("Insightstate", false).apply();
                }
                return;
            case 6:
                if (activity.binding.boxSwitch.isChecked()) {
                    activity.preferences.edit().putBoolean("BOXstate", true).apply();
                } else {
                    activity.preferences.edit().putBoolean("BOXstate", false).apply();
                }
                return;
            case 7:
                // Toggles from the stored value rather than the switch state, passing 2 for on and
                // 1 for off.
                boolean z = activity.preferences.getBoolean("NIGHT_MODE", false);
                if (!z) {
                    activity.preferences.edit().putBoolean("NIGHT_MODE", true).apply();
                    g.o_2.m(2);
                } else {
                    activity.preferences.edit().putBoolean("NIGHT_MODE", false).apply();
                    g.o_2.m(1);
                }
                return;
            case 8:
                g7.a_2 client = activity.signInClient;
                Context applicationContext = client.getApplicationContext();
                // mode is c() minus one. A mode of 2 uses the intent with the APPAUTH action, 3
                // uses the intent as built, and any other nonzero c() sets the NO_IMPL action. A
                // c() of 0 throws a NullPointerException.
                int i = client.c();
                int mode = i - 1;
                if (i == 0) {
                    throw null;
                } else if (mode != 2) {
                    if (mode != 3) {
                        GoogleSignInOptions options = (GoogleSignInOptions) client.getApiOptions();
                        l7.a_2 logger = h7.h.a;
                        logger.a("getNoImplementationSignInIntent()");
                        Intent signInIntent = h7.h.a(applicationContext, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        activity.permissionLauncher.s0(signInIntent);
                    } else {
                        Intent signInIntent = h7.h.a(applicationContext, (GoogleSignInOptions) client.getApiOptions());
                        activity.permissionLauncher.s0(signInIntent);
                    }
                } else {
                    GoogleSignInOptions options = (GoogleSignInOptions) client.getApiOptions();
                    l7.a_2 logger = h7.h.a;
                    logger.a("getFallbackSignInIntent()");
                    Intent signInIntent = h7.h.a(applicationContext, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    activity.permissionLauncher.s0(signInIntent);
                }
                return;
            case 9:
                int discordDefault = SettingsActivity.defaultValue;
                activity.getClass();
                // Opens a fixed web address with whatever app handles VIEW intents.
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(Uri.parse("https://discord.gg/example"));
                activity.startActivity(viewIntent);
                return;
            case 10:
                int languageDefault = SettingsActivity.defaultValue;
                activity.getClass();
                activity.startActivity(new Intent(activity, LanguageChange.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 11:
                Context self = activity.self;
                // The toast is shown before restorePurchases runs, so it appears whatever the
                // restore outcome.
                if (activity.billingHandler != null) {
                    Toast.makeText(self, "Purchases restored", Toast.LENGTH_SHORT).show();
                    activity.billingHandler.restorePurchases(activity);
                } else {
                    Log.e("BillingHandler", "BillingHandler instance is null");
                    Toast.makeText(self, "Error", Toast.LENGTH_SHORT).show();
                }
                return;
            case 12:
                // valueView must hold a number. An empty reference or a lone "." is ignored.
                float f = Float.parseFloat(activity.binding.valueView.getText().toString());
                String str1 = activity.binding.calibrationInput.getText().toString();
                if (str1.matches("") || str1.matches("^\\.$")) {
                    return;
                }
                float b = Float.parseFloat(str1);
                // The calibration percentage is input over reference times 100, rounded; a
                // reference of 200 and an input of 250 give 125. A zero reference gives infinity,
                // which rounds to Integer.MAX_VALUE and is capped to 500, while 0 over 0 is NaN
                // and rounds to 0.
                int r = Math.round((b / f) * 100.0f);
                if (r > 500) r = 500;
                // A result of 0 is shown in its slot but not applied as calibration.
                if (r != 0) {
                    activity.setCalibrationValue(r);
                }
                // counter picks result slot 0, 1 or 2. From the fourth reading on, nothing is
                // shown, yet counter still rises and a nonzero result is still applied.
                int slot = activity.counter;
                if (slot == 0) {
                    activity.binding.calibrationResult1.setText(String.valueOf(r));
                } else if (slot == 1) {
                    activity.binding.calibrationResult2.setText(String.valueOf(r));
                } else if (slot == 2) {
                    activity.binding.calibrationResult3.setText(String.valueOf(r));
                }
                activity.counter = activity.counter + 1;
                // Hides the keyboard after entry; with no focused view there is nothing to hide.
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                return;
            case 13:
                // Each slot must hold an integer. Dividing by 3.0 rounds rather than truncates:
                // 100, 110 and 121 sum to 331, giving 110.33 and so 110. Slots still at "0" count
                // toward the average and lower it.
                int avg = Math.round((Integer.parseInt(activity.binding.calibrationResult1.getText().toString())
                        + Integer.parseInt(activity.binding.calibrationResult2.getText().toString())
                        + Integer.parseInt(activity.binding.calibrationResult3.getText().toString())) / 3.0F);
                if(avg > 500) {
                    avg = 500;
                }
                activity.setCalibrationValue(avg);
                return;
            case 14:
                // Resetting counter lets action 12 fill calibrationResult1 again.
                activity.counter = 0;

                activity.binding.calibrationResult1.setText("0");
                activity.binding.calibrationResult2.setText("0");
                activity.binding.calibrationResult3.setText("0");
                return;
            case 15:
                // freezeMode alternates between 0 and 1 and is saved under freezeSettings, the key
                // that export and import use.
                if (activity.freezeMode == 0) {
                    activity.binding.freezeButton.setText(R.string.freeze_settings_tool_unfreeze);
                    activity.freezeMode = 1;
                } else {
                    activity.binding.freezeButton.setText(R.string.freeze_settings_tool_freeze);
                    activity.freezeMode = 0;
                }
                activity.preferences.edit().putInt("freezeSettings", activity.freezeMode).apply();
                return;
            case 16:
                Context context = activity.self;
                // busy is set when fetching ReviewInfo failed, and reviewManager stays null until
                // that fetch succeeds. In either case the store page opens instead, and
                // reviewGiven is recorded as true at once.
                if (activity.busy || activity.reviewManager == null) {
                    Toast.makeText(context, R.string.settings_review_no_review_toast, Toast.LENGTH_SHORT).show();
                    activity.preferences.edit().putBoolean("reviewGiven", true).apply();
                    try {
                        // The market scheme needs a store app; without one, the web store page is
                        // opened instead.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
                        return;
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        return;
                    }
                }
                // להפעיל את תהליך הביקורת הפנימי
                m9.a_2 reviewInfo = activity.reviewManager;
                ia.k_2 reviewHelper = activity.inAppReviewHelper;
                reviewHelper.getClass();
                Task task;
                // When this flag is true, the task is completed at once with null and no dialog
                // starts.
                if (((m9.b_2) reviewInfo).b) {
                    task = Tasks.forResult(null);
                } else {
                    // Otherwise the dialog activity gets the confirmation intent, the window's
                    // system UI flags and an m9.c_2 built from the helper's handler and the
                    // completion source. The source's task is what the listener waits on.
                    Intent intent2 = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent2.putExtra("confirmation_intent", ((m9.b_2) reviewInfo).a);
                    intent2.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    Handler handler = (Handler) reviewHelper.b;
                    intent2.putExtra("result_receiver", new m9.c_2(handler, taskCompletionSource));
                    activity.startActivity(intent2);
                    task = taskCompletionSource.getTask();
                }
                // Action 4 falls to SettingsTaskHandler's default branch, which shows a success or
                // failure toast and records reviewGiven only on success.
                task.addOnCompleteListener(new SettingsTaskHandler(activity, 4));
                return;
            case 17:
                int shareDefault = SettingsActivity.defaultValue;
                Bundle bundle = new Bundle();
                // The bundle tags the select_content event as a click on SHARE_APP_BUTTON of type
                // BUTTON.
                bundle.putString("content_type", "BUTTON");
                bundle.putString("item_id", "SHARE_APP_BUTTON");
                activity.analytics.a("select_content", bundle);
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The shared text is a fixed greeting followed by the tool_text string, offered
                // through a chooser titled with share_string.
                shareIntent.putExtra("android.intent.extra.TEXT", "Hi, checkout the Photometer Pro app: " + activity.getResources().getText(R.string.tool_text));
                shareIntent.setType("text/plain");
                Intent chooser = Intent.createChooser(shareIntent, activity.getResources().getText(R.string.share_string));
                activity.startActivity(chooser);
                return;
            default:
                int signOutDefault = SettingsActivity.defaultValue;
                activity.getClass();
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.d();
                // After signing out, the account card is hidden and the login card is shown.
                activity.binding.accountCard.setVisibility(View.GONE);
                activity.binding.loginCard.setVisibility(View.VISIBLE);
                return;
        }
    }
}
