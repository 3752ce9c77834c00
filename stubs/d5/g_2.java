// Stand-in for the chart library's LimitLine: a line across the chart at one value, with a label.
package d5;

public class g_2 {
    public final float limit;
    public final String label;
    /** Line colour. */
    public int h = 0xFFED5B5B;
    /** Line width (px). */
    public float g = 2f;
    /** Label colour. */
    public int e = 0xFF000000;
    /** Label size (px). */
    public float d = 24f;

    public g_2(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }
}
