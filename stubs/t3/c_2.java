// Stand-in: the chart library's ILineDataSet under another name.
package t3;

public interface c_2 extends com.github.mikephil.charting.interfaces.datasets.ILineDataSet {
}
