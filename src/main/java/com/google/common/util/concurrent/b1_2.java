package com.google.common.util.concurrent;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calrovio.photometer.Donate;

/**
 * Navigation helpers of the Pro screen.
 */
public final class b1_2 {
    /**
     * How MultiAdapter resolves a server timestamp that has not reached the server yet; unset, so
     * such a value reads as null.
     */
    public static Object a;

    /**
     * Opens target from activity with the given enter and exit animations.
     */
    public static void p(Activity activity, Class<?> target, int enterAnim, int exitAnim) {
        activity.startActivity(new Intent(activity, target));
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * A locked tool: records which one was asked for under key, then opens Donate with a fade.
     */
    public static void o(SharedPreferences prefs, String key, String value, Activity pro) {
        prefs.edit().putString(key, value).apply();
        p(pro, Donate.class, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
