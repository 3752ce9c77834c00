// Stand-in for the chart library's ChartData: the data sets a chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class ChartData {
    public final ArrayList<LineDataSet> dataSets = new ArrayList<>();

    public ChartData(LineDataSet... sets) {
        for (LineDataSet set : sets) {
            dataSets.add(set);
        }
    }

    /** Null when there is no such set. */
    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void addDataSet(LineDataSet set) {
        dataSets.add(set);
    }

    /** addEntry to the first data set. */
    public void addEntry(Entry entry) {
        if (!dataSets.isEmpty()) {
            dataSets.get(0).o.add(entry);
        }
    }

    public void addEntry(Entry entry, int dataSetIndex) {
        LineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.o.add(entry);
        }
    }

    /** Each data set works its bounds out again. */
    public void notifyDataChanged() {
        for (LineDataSet set : dataSets) {
            set.notifyDataSetChanged();
        }
    }

    /** Over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.o.size();
        }
        return count;
    }
}
