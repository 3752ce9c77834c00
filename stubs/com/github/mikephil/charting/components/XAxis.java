// Stand-in for the chart library's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends o3.a_2 {
    /** Avoid first and last label clipping. */
    public boolean A;
    /** Position (0 top, 1 bottom, 2 both sides, ...). */
    public int B;

    /** setAvoidFirstLastClipping. */
    public void O(boolean avoid) {
        this.A = avoid;
    }
}
