// Stand-in for the chart library's ValueFormatter: turns an axis value into its label.
package f5;

public abstract class c_2 {
    /** getFormattedValue. */
    public abstract String a(float value);
}
