// Stand-in for Google Mobile Ads' InterstitialAd under Pro's name (n6.a_2).
package interstitial;

public abstract class FullScreenAd extends n6.a_2 {
}
