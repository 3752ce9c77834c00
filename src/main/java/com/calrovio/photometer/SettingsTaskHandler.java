/*
 * Receives asynchronous results for SettingsActivity: the activity result of Google sign-in, the
 * completion of Play tasks and value changes from a NumberPicker. A successful sign-in result
 * yields an ID token, which becomes a Firebase credential. Completion of that Firebase sign-in
 * comes back here as action 3, which requests the user's Firestore document and shows account
 * info. Action 1 stores the ReviewInfo or marks the activity busy, and every other action,
 * including the 4 used by the review flow, reports how the review ended.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.shawnlin.numberpicker.NumberPicker;

public final class SettingsTaskHandler implements androidx.activity.result.b_2, OnCompleteListener, NumberPicker.OnValueChangeListener {
    /**
     * Picks the onComplete branch: 1 for fetching ReviewInfo, 3 for Firebase sign-in, and any
     * other value for the end of the review flow.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsTaskHandler(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    // Handles the result of the Google sign-in activity
    @Override
    public final void l(Object o) {
        SettingsActivity settingsActivity = this.activity;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        int i = SettingsActivity.defaultValue;
        // -1 is Activity.RESULT_OK, so cancelled or failed sign-ins are ignored without any
        // message.
        if (result.a == -1) {
            Intent data = result.b;
            if (data != null) {
                l7.a_2 logger = h7.h.a;
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
                // A missing account yields a result with the returned status, or Status.X if none
                // came back; a present account is paired with Status.e.
                g7.c_2 signInResult = account == null ? new g7.c_2(null, status == null ? Status.X : status) : new g7.c_2(account, Status.e);
                Status resultStatus = signInResult.a;
                // The task succeeds only when the status passes i() and an account is present.
                // Otherwise getResult throws ApiException, which is printed.
                Task<GoogleSignInAccount> accountTask = resultStatus.i() && (account = signInResult.b) != null ? Tasks.forResult(account) : Tasks.forException(com.google.android.gms.common.internal.j0_2.m(resultStatus));
                try {
                    if (false) {
                        throw new ApiException(null);
                    }
                    GoogleSignInAccount signedInAccount = (GoogleSignInAccount) accountTask.getResult(ApiException.class);
                    String idToken = signedInAccount.b;
                    String s = idToken;
                    // Without an ID token no Firebase sign-in starts, so nothing visible happens.
                    if (idToken != null) {
                        ha.o_2 credential = new ha.o_2(s, null);
                        // Completion is tied to the activity's lifecycle and comes back here as
                        // action 3.
                        settingsActivity.firebaseAuth.c(credential).addOnCompleteListener(settingsActivity, new SettingsTaskHandler(settingsActivity, 3));
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.action) {
            case 1:
                SettingsActivity settingsActivity = this.activity;
                int i = SettingsActivity.defaultValue;
                settingsActivity.getClass();
                if (task.isSuccessful()) {
                    settingsActivity.reviewManager = (m9.a_2) task.getResult();
                    return;
                } else {
                    Log.e("SettingsActivity", "Failed to get ReviewInfo", task.getException());
                    // busy makes the review button open the store page instead of the in-app flow.
                    settingsActivity.busy = true;
                    return;
                }
            default:
                SettingsActivity settingsActivity2 = this.activity;
                Context context = settingsActivity2.self;

                if (task.isSuccessful()) {
                    Toast.makeText(context, R.string.settings_review_success_toast, Toast.LENGTH_SHORT).show();
                    // Only a successful task records reviewGiven.
                    settingsActivity2.preferences.edit().putBoolean("reviewGiven", true).apply();
                } else {
                    Log.e("SettingsActivity", "Review flow failed", task.getException());
                    Toast.makeText(context, R.string.settings_review_fail_toast, Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                SettingsActivity settingsActivity3 = this.activity;
                int i1 = SettingsActivity.defaultValue;
                if (task.isSuccessful()) {
                    // The user may still be null after success, in which case nothing more is
                    // done.
                    ha.l_2 user = settingsActivity3.firebaseAuth.f;
                    if (user != null) {
                        // Requests a Firestore document keyed by the user's b.a value and hands
                        // the result, with the user, to FirestoreResultListener. showAppInfo runs
                        // at once, without waiting for that request.
                        settingsActivity3.firestore.a().a(((ia.e) user).b.a).b().addOnCompleteListener(new FirestoreResultListener(settingsActivity3, user));
                        settingsActivity3.showAppInfo(user);
                        return;
                    }
                    return;
                } else {
                    Toast.makeText(settingsActivity3, "Login failed, try again later", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    // Receives a new calibration value
    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int i) {
        int i1 = SettingsActivity.defaultValue;
        // Each new picker value is applied immediately, with no range check here.
        this.activity.setCalibrationValue(i);
    }
}
