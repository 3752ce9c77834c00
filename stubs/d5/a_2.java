// Stand-in: the chart library's YAxis under another name.
package d5;

public class a_2 extends com.github.mikephil.charting.components.YAxis {
    /** setAxisMinimum, with 0 folded in. */
    public void e() {
        H(0f);
    }
}
