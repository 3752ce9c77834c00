// Stand-in for the chart library's Description: the text shown in a corner of the chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /** The text. */
    public String f = "";

    public void setText(String text) {
        this.f = text;
    }
}
