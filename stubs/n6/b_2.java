// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package n6;

public abstract class b_2 {
    public void onAdFailedToLoad(b6.l_2 error) {
    }

    public void onAdLoaded(a_2 ad) {
    }
}
