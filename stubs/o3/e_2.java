// Stand-in: the chart library's Legend under another name; c_2 is its LegendForm.
package o3;

public class e_2 extends com.github.mikephil.charting.components.Legend {
    public static class c_2 {
        public static final LegendForm LINE = LegendForm.LINE;
    }
}
