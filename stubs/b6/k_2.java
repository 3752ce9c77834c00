// Stand-in for Google Mobile Ads' FullScreenContentCallback: a() is onAdDismissedFullScreenContent.
package b6;

public abstract class k_2 {
    public void a() {
    }
}
