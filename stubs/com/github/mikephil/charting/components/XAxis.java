// Stand-in for the chart library's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Avoid first and last label clipping. */
    public boolean A;
    /** Position (0 top, 1 bottom, 2 both sides, ...). */
    public int B;

    public void setAvoidFirstLastClipping(boolean avoid) {
        this.A = avoid;
    }
}
