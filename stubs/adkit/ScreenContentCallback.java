// Stand-in for Google Mobile Ads' FullScreenContentCallback under Pro's name (b6.k_2).
package adkit;

public abstract class ScreenContentCallback extends b6.k_2 {
    /** onAdDismissedFullScreenContent. */
    public void onContentDismissed() {
    }
}
