// Stand-in for the chart library's AxisBase (the base of both axes).
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public float axisMaximum = Float.NaN;
    /** Draw grid lines. */
    public boolean o = true;
    /** The value formatter of the labels (null: plain numbers). */
    public com.github.mikephil.charting.formatter.ValueFormatter f;
    /** The limit lines. */
    public final java.util.ArrayList<LimitLine> r = new java.util.ArrayList<>();
    /** Draw the limit lines behind the data. */
    public boolean s;

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
    }

    public void setDrawGridLines(boolean draw) {
        this.o = draw;
    }
}
