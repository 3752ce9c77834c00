// Stand-in: the chart library's XAxis under another name.
package o3;

public class h_2 extends com.github.mikephil.charting.components.XAxis {
}
