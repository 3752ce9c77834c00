// Stand-in for the heat-map library's HeatMap.DataPoint: a point at (x, y) in 0..1 with a value.
package heatmap;

public class WeightedHeatPoint {
    public final float x, y;
    public final double value;

    public WeightedHeatPoint(float x, float y, double value) {
        this.x = x;
        this.y = y;
        this.value = value;
    }
}
