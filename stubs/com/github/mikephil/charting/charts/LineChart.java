// Stand-in for the line chart: a View that keeps its data and draws it as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends android.view.View {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The data shown. */
    public ChartData b;
    /** Offsets calculated. */
    public boolean x0;
    /** Highlighted points. */
    public Highlight[] y0;
    /** Touch listener. */
    public ChartTouchListener m0 = new ChartTouchListener();
    /** The zoom matrix. */
    public final android.graphics.Matrix d1 = new android.graphics.Matrix();
    /** The view port (zoom and pan). */
    public final ViewPortHandler r0 = new ViewPortHandler();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final XAxis xAxis = new XAxis();
    public final Legend legend = new Legend();
    public final Description description = new Description();
    public float visibleXRangeMaximum = Float.MAX_VALUE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** calculateOffsets. */
    public void a() {
        x0 = true;
        invalidate();
    }

    public void setData(ChartData data) {
        this.b = data;
        invalidate();
    }

    /** The data, as the type the caller holds it. */
    @SuppressWarnings("unchecked")
    public <T extends ChartData> T getData() {
        return (T) b;
    }

    /** notifyDataSetChanged. */
    public void d() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
    }

    /** moveViewToX. */
    public void g(float x) {
        // Only redraws; MPAndroidChart scrolls the view port so x sits at the left edge, while
        // this chart always shows the latest entries.
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Ignored here, so no selection is ever reported; MPAndroidChart calls the listener when a
     * value is tapped.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    /**
     * This and the next four setters are ignored in this stub, which handles no touches and draws
     * no grid.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** notifyDataSetChanged. */
    public void p() {
        d();
    }

    /** moveViewToX. */
    public void M(float x) {
        g(x);
    }

    public void notifyDataSetChanged() {
        d();
    }

    public void moveViewToX(float x) {
        g(x);
    }

    /** clearValues: the data stays, its data sets go. */
    public void e() {
        if (b != null) {
            b.dataSets.clear();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike MPAndroidChart, only the first data set is drawn, as a bare line whose right edge
        // is its last x: last x 50 and visible maximum 20 show 30 to 50.
        LineDataSet set = b == null ? null : b.getDataSetByIndex(0);
        if (set == null || set.o.isEmpty()) {
            return;
        }
        float maxY = Float.isNaN(axisLeft.axisMaximum) ? 0f : axisLeft.axisMaximum;
        for (Entry entry : set.o) {
            maxY = Math.max(maxY, entry.y);
        }
        float lastX = set.o.get(set.o.size() - 1).x;
        float range = Math.min(visibleXRangeMaximum, Math.max(1f, lastX));
        float fromX = lastX - range;
        float width = getWidth(), height = getHeight();
        paint.setColor(set.color);
        paint.setStrokeWidth(Math.max(2f, set.lineWidth));
        float px = Float.NaN, py = 0f;
        for (Entry entry : set.o) {
            if (entry.x < fromX) {
                continue;
            }
            float x = (entry.x - fromX) / range * width;
            float y = height - (maxY > 0 ? entry.y / maxY : 0f) * height;
            if (!Float.isNaN(px)) {
                canvas.drawLine(px, py, x, y, paint);
            }
            px = x;
            py = y;
        }
        // the x axis' limit lines: a vertical line at each value shown, with its label
        for (LimitLine line : xAxis.r) {
            float x = (line.limit - fromX) / range * width;
            if (x < 0 || x > width) {
                continue;
            }
            paint.setColor(line.h);
            paint.setStrokeWidth(line.g);
            canvas.drawLine(x, 0, x, height, paint);
            paint.setColor(line.e);
            paint.setTextSize(line.d);
            float labelWidth = paint.measureText(line.label);
            float labelX = x + line.g * 2 + labelWidth > width ? x - line.g * 2 - labelWidth : x + line.g * 2;
            canvas.drawText(line.label, labelX, line.d, paint);
        }
    }
}
