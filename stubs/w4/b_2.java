// Stand-in: the gauge library's Range under another name (fields a from, b to, c color).
package w4;

public class b_2 extends com.ekn.gruzer.gaugelibrary.Range {
}
