// Stand-in for the chart library's LimitLine: a line across the chart at one value, with a label.
package com.github.mikephil.charting.components;

public class LimitLine {
    public final float limit;
    public final String label;
    /** Line colour. */
    public int h = 0xFFED5B5B;
    /** Line width (px). */
    public float g = 2f;
    /** Label colour. */
    public int e = 0xFF000000;
    /** Label size (px). */
    public float d = 24f;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }
}
