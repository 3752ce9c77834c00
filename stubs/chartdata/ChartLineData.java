// Stand-in: the chart library's LineData under another name.
package chartdata;

public class ChartLineData extends com.github.mikephil.charting.data.LineData {
}
