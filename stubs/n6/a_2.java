// Stand-in for Google Mobile Ads' InterstitialAd: there is no ad server here, so every load ends
// in onAdFailedToLoad and the app's own no-ad path runs.
package n6;

import android.content.Context;

public abstract class a_2 extends com.google.android.gms.internal.ads.zzbpz {
    public static void load(Context context, String adUnitId, b6.g_2 request, b_2 loadCallback) {
        loadCallback.onAdFailedToLoad(new b6.l_2(3, "No fill"));
    }

    public void setFullScreenContentCallback(b6.k_2 callback) {
    }
}
