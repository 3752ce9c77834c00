// Stand-in for the chart library's ChartTouchListener: remembers the last highlighted point.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

public class ChartTouchListener {
    /** Last highlighted point. */
    public Highlight b;
}
