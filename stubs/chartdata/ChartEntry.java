// Stand-in: the chart library's Entry under another name.
package chartdata;

public class ChartEntry extends com.github.mikephil.charting.data.Entry {
    public ChartEntry(float x, float y) {
        super(x, y);
    }
}
