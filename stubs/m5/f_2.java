// Stand-in for the chart library's Utils: unit conversion.
package m5;

import android.content.res.Resources;

public class f_2 {
    /** convertDpToPixel. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
