// Stand-in for the chart library's Utils: unit conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    /** dp to px. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
