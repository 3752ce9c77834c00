// Stand-in: the chart library's Entry under another name.
package e5;

public class c_2 extends com.github.mikephil.charting.data.Entry {
    /** The y value, as this name's callers read it. */
    public final float a;

    public c_2(float x, float y) {
        super(x, y);
        this.a = y;
    }
}
