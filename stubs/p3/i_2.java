// Stand-in: the chart library's LineDataSet under another name.
package p3;

import java.util.List;

public class i_2 extends com.github.mikephil.charting.data.LineDataSet {
    public i_2(List<? extends com.github.mikephil.charting.data.Entry> values, String label) {
        super(values, label);
    }
}
