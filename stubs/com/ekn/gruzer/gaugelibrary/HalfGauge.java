// Stand-in for the half-gauge view: a View that keeps its value and ranges and draws them as a
// half circle of coloured bands with a needle.
package com.ekn.gruzer.gaugelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HalfGauge extends android.view.View {
    private final List<Range> ranges = new ArrayList<>();
    private double value;
    private double minValue;
    private double maxValue = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HalfGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(double value) {
        this.value = value;
        invalidate();
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void addRange(Range range) {
        ranges.add(range);
        invalidate();
    }

    /** addRange. */
    public void a(Range range) {
        addRange(range);
    }

    public List<Range> getRanges() {
        return ranges;
    }

    /**
     * Ignored in this stub, which draws no shadows; the gauge library turns the background shadow
     * on or off.
     */
    public void setEnableBackGroundShadow(boolean enabled) {
    }

    /**
     * Ignored here as well; the gauge library toggles the needle's shadow.
     */
    public void setEnableNeedleShadow(boolean enabled) {
    }

    private float sweep(double v) {
        double span = maxValue - minValue;
        if (span <= 0) return 0f;
        return (float) (180.0 * Math.max(0.0, Math.min(1.0, (v - minValue) / span)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(8f, getHeight() / 10f);
        float size = Math.min(getWidth(), getHeight() * 2f) - stroke * 2;
        RectF arc = new RectF((getWidth() - size) / 2f, stroke, (getWidth() + size) / 2f, stroke + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(arc, 180f, 180f, false, paint);
        for (Range range : ranges) {
            paint.setColor(range.c);
            float start = sweep(range.a);
            canvas.drawArc(arc, 180f + start, sweep(range.b) - start, false, paint);
        }
        double angle = Math.toRadians(180f + sweep(value));
        float radius = size / 2f;
        paint.setStrokeWidth(stroke / 3f);
        paint.setColor(0xFF000000);
        canvas.drawLine(arc.centerX(), arc.centerY(), arc.centerX() + (float) Math.cos(angle) * radius,
                arc.centerY() + (float) Math.sin(angle) * radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(stroke * 2f);
        canvas.drawText(String.format(Locale.US, "%.0f", value), arc.centerX(), arc.centerY() + stroke * 2f, paint);
    }
}
