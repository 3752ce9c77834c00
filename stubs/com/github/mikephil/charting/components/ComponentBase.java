// Stand-in for the chart library's ComponentBase: what the legend, the axes and the description share.
package com.github.mikephil.charting.components;

public class ComponentBase {
    /** Enabled. */
    public boolean a = true;

    public void setEnabled(boolean enabled) {
        this.a = enabled;
    }

    public void setTextColor(int color) {
    }
}
