// Stand-in: the chart library's LineData under another name.
package chartdata;

import com.github.mikephil.charting.data.LineDataSet;

public class LineChartData extends e5.d_2 {
    public LineChartData(LineDataSet... sets) {
        super(sets);
    }
}
