// Stand-in for the chart library's LineData (the data of a LineChart).
package com.github.mikephil.charting.data;

public class LineData extends e5.d_2 {
    public LineData(LineDataSet... sets) {
        super(sets);
    }


    /** setValueTextColor. */
    public void x(int color) {
    }

    /** setDrawValues. */
    public void w(boolean draw) {
    }

    /** getDataSetByIndex. */
    public com.github.mikephil.charting.interfaces.datasets.ILineDataSet i(int index) {
        return e(index);
    }

    /** addDataSet. */
    public void a(com.github.mikephil.charting.interfaces.datasets.ILineDataSet set) {
        a((LineDataSet) set);
    }

    /** addEntry to the data set at dataSetIndex. */
    public void b(Entry entry, int dataSetIndex) {
        LineDataSet set = e(dataSetIndex);
        if (set != null) {
            set.o.add(entry);
        }
    }

    /** getEntryCount. */
    public int l() {
        return f();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return e(index);
    }

    public void addDataSet(LineDataSet set) {
        a(set);
    }

    /** addEntry to the first data set. */
    public void addEntry(Entry entry) {
        b(entry);
    }

    public void notifyDataChanged() {
        c();
    }

    public int getEntryCount() {
        return f();
    }
}
