// Stand-in for Google Mobile Ads' LoadAdError under Pro's name (b6.l_2).
package adkit;

public class AdLoadError extends b6.l_2 {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
