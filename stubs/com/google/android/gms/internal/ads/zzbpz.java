// Stand-in for the Play services interstitial ad. The stand-in loaders never deliver one, so the
// app's own path for "no ad loaded" runs.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class zzbpz {
    public void show(Activity activity) {
    }
}
