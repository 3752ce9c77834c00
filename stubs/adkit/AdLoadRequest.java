// Stand-in for Google Mobile Ads' AdRequest under Pro's name (b6.g_2 does the work).
package adkit;

public class AdLoadRequest extends b6.g_2 {
    public AdLoadRequest(Object builder) {
        super(null);
    }
}
