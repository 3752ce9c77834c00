// Stand-in: the chart library's LineData under another name.
package e5;

import com.github.mikephil.charting.data.LineDataSet;

public class d_2 extends b_2 {
    public d_2(LineDataSet... sets) {
        super(sets);
    }
}
