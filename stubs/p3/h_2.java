// Stand-in: the chart library's LineData under another name.
package p3;

public class h_2 extends com.github.mikephil.charting.data.LineData {
}
