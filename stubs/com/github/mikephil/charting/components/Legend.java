// Stand-in for the chart library's Legend: the form drawn beside each data set's label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }

    public LegendForm form;
    /** The form as its number (6: a line). */
    public int k;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /** setForm. */
    public void H(LegendForm form) {
        setForm(form);
    }
}
