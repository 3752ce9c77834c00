// Stand-in: the chart library's LineDataSet under another name (label first, then entries).
package e5;

import java.util.List;

public class e extends com.github.mikephil.charting.data.LineDataSet {
    /** Draw circles, as this name's callers call the flag. */
    public boolean E = true;

    public e(String label, List<? extends com.github.mikephil.charting.data.Entry> values) {
        super(values, label);
    }
}
