// Stand-in for the chart library's LineDataSet: a labelled list of entries and its line style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public final String label;
    /** The entries. */
    public List<Entry> o;
    /** Axis dependency (0 left, 1 right). */
    public int d;
    /** Line colour. */
    public int color = 0xFF000000;
    /** Highlight colour. */
    public int t;
    /** Value text size. */
    public float m;
    /** Line width. */
    public float lineWidth = 1f;
    /** Draw values, draw circles, draw filled. */
    public boolean j = true, v = true, u = true;

    @SuppressWarnings("unchecked")
    public LineDataSet(List<? extends Entry> values, String label) {
        this.o = values == null ? new ArrayList<>() : (List<Entry>) values;
        this.label = label;
    }

    /** The bounds of the entries: y max, y min, x max, x min. */
    public float p = -Float.MAX_VALUE, q = Float.MAX_VALUE, r = -Float.MAX_VALUE, s = Float.MAX_VALUE;

    /** Works the bounds out again from the entries. */
    public void notifyDataSetChanged() {
        p = -Float.MAX_VALUE;
        q = Float.MAX_VALUE;
        r = -Float.MAX_VALUE;
        s = Float.MAX_VALUE;
        for (Entry entry : o) {
            p = Math.max(p, entry.y);
            q = Math.min(q, entry.y);
            r = Math.max(r, entry.x);
            s = Math.min(s, entry.x);
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
    }

    /** setLineWidth (1 px, the default stroke). */
    public void i() {
        this.lineWidth = 1f;
    }

    public void setCircleRadius(float radius) {
    }

    public void setValueTextColor(int color) {
    }

    @Override
    public int getEntryCount() {
        return o.size();
    }

    public void setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency dependency) {
        this.d = dependency.ordinal();
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setFillAlpha(int alpha) {
    }

    public void setFillColor(int color) {
    }

    public void setDrawHorizontalHighlightIndicator(boolean draw) {
    }

    public void setDrawVerticalHighlightIndicator(boolean draw) {
    }

    public void setValueTextSize(float size) {
        this.m = size;
    }

    public void setDrawValues(boolean draw) {
        this.j = draw;
    }

    public void setDrawCircles(boolean draw) {
        this.v = draw;
    }
}
