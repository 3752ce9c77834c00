// Stand-in: the chart library's Highlight under another name.
package r3;

public class b_2 extends com.github.mikephil.charting.highlight.Highlight {
}
