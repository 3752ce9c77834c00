/*
 * When the full-screen ad is dismissed, writes the activity's lastAdMillis under "lastMilis",
 * starts its nextIntent with a fade transition, and drops the activity's ad reference.
 */
package com.calrovio.photometer;

import adkit.ScreenContentCallback;

class Pro$1$1 extends ScreenContentCallback {
    public final Pro$1 loadListener;

    public Pro$1$1(Pro$1 loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public final void onContentDismissed() {
        Pro activity = loadListener.activity;
        activity.prefs.edit().putLong("lastMilis", activity.lastAdMillis).apply();

        activity.startActivity(activity.nextIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        activity.interstitialAd = null;
    }
}
