// Stand-in: the chart library's YAxis under another name; a_2 is its AxisDependency.
package o3;

public class i_2 extends d5.a_2 {
    public static class a_2 {
        public static final AxisDependency LEFT = AxisDependency.LEFT;
    }
}
