// Stand-in for the chart library's LineData (the data of a LineChart).
package com.github.mikephil.charting.data;

public class LineData extends ChartData {
    public LineData(LineDataSet... sets) {
        super(sets);
    }

    public void setValueTextColor(int color) {
    }

    public void setDrawValues(boolean draw) {
    }

    public void addDataSet(com.github.mikephil.charting.interfaces.datasets.ILineDataSet set) {
        addDataSet((LineDataSet) set);
    }
}
