/*
 * Handles the outcome of the full-screen ad load started by Pro. A failure clears the activity's
 * ad field and shows a short toast. A success stores the ad and attaches a Pro$1$1 dismissal
 * callback.
 */
package com.calrovio.photometer;

import android.widget.Toast;

import androidx.annotation.NonNull;

import adkit.AdLoadError;

import com.google.android.gms.internal.ads.zzbpz;

import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadCallback;

class Pro$1 extends FullScreenAdLoadCallback {
    public final Pro activity;

    public Pro$1(Pro activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull AdLoadError loadAdError) {
        activity.interstitialAd = null;
        Toast.makeText(activity, R.string.cant_load_ad, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        FullScreenAd fullscreenAd = (FullScreenAd) loadedAd;
        activity.interstitialAd = (zzbpz) fullscreenAd;
        // The dismissal callback reaches the activity through this callback's activity field.
        fullscreenAd.setFullScreenContentCallback(new Pro$1$1(this));
    }
}
