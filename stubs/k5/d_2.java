// Stand-in: the chart library's OnChartValueSelectedListener under another name.
package k5;

public interface d_2 extends com.github.mikephil.charting.listener.OnChartValueSelectedListener {
}
