/*
 * Immutable pairing of a display label with an icon resource id.
 */
package com.calrovio.photometer;

public class PhotographyItem {
    public final String label;
    public final int iconRes;

    public PhotographyItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
