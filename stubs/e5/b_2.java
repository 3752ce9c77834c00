// Stand-in for the chart library's ChartData: the data sets a chart shows.
package e5;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends chartdata.ChartDataBase {

    public b_2(LineDataSet... sets) {
        for (LineDataSet set : sets) {
            dataSets.add(set);
        }
    }

    /** getDataSetByIndex: null when there is no such set. */
    public LineDataSet e(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** addDataSet. */
    public void a(LineDataSet set) {
        dataSets.add(set);
    }

    /** addEntry to the first data set. */
    public void b(Entry entry) {
        if (!dataSets.isEmpty()) {
            dataSets.get(0).o.add(entry);
        }
    }

    /** notifyDataChanged: each data set works its bounds out again. */
    public void c() {
        for (LineDataSet set : dataSets) {
            set.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataChanged() {
        c();
    }

    /** getEntryCount over all sets. */
    public int f() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.o.size();
        }
        return count;
    }
}
