// Stand-in: the chart library's LineDataSet under another name (label first, then entries).
package chartdata;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class ChartDataSet extends com.github.mikephil.charting.data.LineDataSet {
    /** The entries (the data set's list under this name). */
    public final List<Entry> entries;
    public boolean drawCircles = true, drawValues = true;

    public ChartDataSet(String label, List<? extends Entry> values) {
        super(values, label);
        entries = o;
    }

    /** The no-argument style setter (setLineWidth to the default stroke). */
    public void applyStyle() {
        i();
    }
}
