// Stand-in for the chart library's LineDataSet: a labelled list of entries and its line style.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements t3.c_2 {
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

    /** notifyDataSetChanged: works the bounds out again from the entries. */
    public void a() {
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

    /** setColor. */
    public void h(int color) {
        this.color = color;
    }

    public void setColor(int color) {
        h(color);
    }

    /** setCircleColor. */
    public void f(int color) {
    }

    /** setLineWidth (1 px, the default stroke). */
    public void i() {
        this.lineWidth = 1f;
    }

    /** setCircleRadius. */
    public void g(float radius) {
    }

    /** setValueTextColor. */
    public void j(int color) {
    }

    /** getEntryCount. */
    @Override
    public int V() {
        return o.size();
    }

    public void setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency dependency) {
        this.d = dependency.ordinal();
    }

    /** setAxisDependency. */
    public void g0(com.github.mikephil.charting.components.YAxis.AxisDependency dependency) {
        setAxisDependency(dependency);
    }

    /** setColor. */
    public void h0(int color) {
        h(color);
    }

    /** setCircleColor. */
    public void y0(int color) {
        f(color);
    }

    /** setLineWidth. */
    public void w0(float width) {
        this.lineWidth = width;
    }

    /** setCircleRadius. */
    public void z0(float radius) {
        g(radius);
    }

    /** setFillAlpha. */
    public void u0(int alpha) {
    }

    /** setFillColor. */
    public void v0(int color) {
    }

    /** setDrawHorizontalHighlightIndicator. */
    public void s0(boolean draw) {
    }

    /** setDrawVerticalHighlightIndicator. */
    public void t0(boolean draw) {
    }

    /** setValueTextColor. */
    public void u(int color) {
        j(color);
    }

    /** setValueTextSize. */
    public void j0(float size) {
        this.m = size;
    }

    /** setDrawValues. */
    public void i0(boolean draw) {
        this.j = draw;
    }

    /** setDrawCircles. */
    public void A0(boolean draw) {
        this.v = draw;
    }
}
