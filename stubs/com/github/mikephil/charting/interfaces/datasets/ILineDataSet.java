// Stand-in for the chart library's ILineDataSet: a line data set as the chart data sees it.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    int getEntryCount();
}
