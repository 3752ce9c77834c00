// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under Pro's name (n6.b_2).
package interstitial;

public abstract class FullScreenAdLoadCallback extends n6.b_2 {
    public void onAdFailedToLoad(adkit.AdLoadError error) {
    }

    public void onAdLoaded(Object ad) {
    }

    @Override
    public void onAdFailedToLoad(b6.l_2 error) {
        onAdFailedToLoad(new adkit.AdLoadError(error.code, error.message));
    }
}
