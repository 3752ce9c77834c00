// Stand-in for the chart library's Legend: the form set for each data set's label (the stand-in
// chart draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }

    /** The form as its number (6: a line). */
    public int k;

    public void setForm(LegendForm form) {
    }
}
