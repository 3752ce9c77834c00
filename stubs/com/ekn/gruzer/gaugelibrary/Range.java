// Stand-in for the gauge library's Range: one coloured band of a gauge, from a to b.
package com.ekn.gruzer.gaugelibrary;

public class Range {
    /** from */
    public double a;
    /** to */
    public double b;
    /** color */
    public int c;

    public void setFrom(double from) {
        a = from;
    }

    public void setTo(double to) {
        b = to;
    }

    public void setColor(int color) {
        c = color;
    }

    /** setColor. */
    public void d(int color) {
        setColor(color);
    }

    /** setFrom. */
    public void e(double from) {
        setFrom(from);
    }

    /** setTo. */
    public void f(double to) {
        setTo(to);
    }
}
