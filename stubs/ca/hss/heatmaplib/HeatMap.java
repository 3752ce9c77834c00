// Stand-in for the heat-map library's HeatMap view: keeps its points and draws each as a soft spot
// whose colour follows the colour stops between the minimum and the maximum.
package ca.hss.heatmaplib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import heatmap.WeightedHeatPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HeatMap extends View {
    private final List<WeightedHeatPoint> data = new ArrayList<>();
    private final TreeMap<Float, Integer> colorStops = new TreeMap<>();
    private double minimum, maximum = 1, radius = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** needsRefresh. */
    public boolean r0;

    public HeatMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorStops(Map<Float, Integer> stops) {
        colorStops.clear();
        colorStops.putAll(stops);
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /** addData. */
    public void a(WeightedHeatPoint point) {
        data.add(point);
    }

    public void clearData() {
        data.clear();
    }

    /** The colour of a value: its place between minimum and maximum read on the colour stops. */
    private int colorOf(double value) {
        if (colorStops.isEmpty()) return Color.RED;
        float f = maximum > minimum ? (float) Math.max(0, Math.min(1, (value - minimum) / (maximum - minimum))) : 1f;
        Map.Entry<Float, Integer> low = colorStops.floorEntry(f), high = colorStops.ceilingEntry(f);
        if (low == null) return high.getValue();
        if (high == null || high.getKey().equals(low.getKey())) return low.getValue();
        float t = (f - low.getKey()) / (high.getKey() - low.getKey());
        int a = low.getValue(), b = high.getValue();
        return Color.argb(Math.round(Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * t),
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        r0 = false;
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        // The radius is in pixels; spots reach at most half the view so that each stays apart.
        float r = (float) Math.min(radius, Math.max(w, h) / 2.0);
        for (WeightedHeatPoint point : data) {
            int color = colorOf(point.value);
            float cx = point.x * w, cy = point.y * h;
            paint.setShader(new RadialGradient(cx, cy, r, color, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
