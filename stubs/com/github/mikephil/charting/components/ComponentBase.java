// Stand-in for the chart library's ComponentBase: what the legend, the axes and the description share.
package com.github.mikephil.charting.components;

public class ComponentBase {
    /** Enabled. */
    public boolean a = true;

    /** setEnabled. */
    public void g(boolean enabled) {
        this.a = enabled;
    }

    /** setTextColor. */
    public void h(int color) {
    }
}
