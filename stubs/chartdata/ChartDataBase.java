// Stand-in: the chart library's ChartData under another name; it holds the data sets, which the
// ChartData stand-in (e5.b_2) works on.
package chartdata;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public abstract class ChartDataBase {
    public final ArrayList<LineDataSet> dataSets = new ArrayList<>();

    public abstract void notifyDataChanged();
}
