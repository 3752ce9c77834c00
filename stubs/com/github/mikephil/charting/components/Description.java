// Stand-in for the chart library's Description: the text shown in a corner of the chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "";

    /** setText. */
    public void m(String text) {
        this.text = text;
    }
}
