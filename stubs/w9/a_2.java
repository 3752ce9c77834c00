// Stand-in: a library's math constants; a = ln 2.
package w9;

public class a_2 {
    public static final double a = Math.log(2);
    public static int b;
}
