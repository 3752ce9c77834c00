// Stand-in: the chart library's Entry under another name.
package p3;

public class g_2 extends com.github.mikephil.charting.data.Entry {
    public g_2(float x, float y) {
        super(x, y);
    }
}
