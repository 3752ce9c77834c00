// Stand-in for the speedometer gauge: a View that keeps its value; its text is light in night mode.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class TubeSpeedometer extends android.view.View {
    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float speed;
    public float maxSpeed = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** speedTo: shows the value, raising the scale end past it. */
    public void k(float value) {
        // The library animates and clamps to the scale; this stub sets the value at once and
        // multiplies maxSpeed by ten until it fits (250 turns 100 into 1000).
        speed = value;
        while (value > maxSpeed) {
            maxSpeed *= 10f;
        }
        invalidate();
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
        paint.setColor(0xFF3F51B5);
        canvas.drawArc(arc, 180f, 180f * Math.max(0f, Math.min(1f, speed / maxSpeed)), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(stroke * 2f);
        boolean night = (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        paint.setColor(night ? 0xFFFFFFFF : 0xFF000000);
        canvas.drawText(String.format(java.util.Locale.US, "%.1f", speed), getWidth() / 2f, arc.centerY(), paint);
    }
}
