// Stand-in for the chart library's AxisBase (the base of both axes).
package o3;

public class a_2 extends com.github.mikephil.charting.components.ComponentBase {
    public float axisMaximum = Float.NaN;
    /** Draw grid lines. */
    public boolean o = true;
    /** The value formatter of the labels (null: plain numbers). */
    public com.github.mikephil.charting.formatter.ValueFormatter f;
    /** The limit lines. */
    public final java.util.ArrayList<d5.g_2> r = new java.util.ArrayList<>();
    /** Draw the limit lines behind the data. */
    public boolean s;

    /** setAxisMaximum. */
    public void G(float max) {
        this.axisMaximum = max;
    }

    /** setAxisMinimum. */
    public void H(float min) {
    }

    /** setDrawGridLines. */
    public void I(boolean draw) {
        this.o = draw;
    }
}
