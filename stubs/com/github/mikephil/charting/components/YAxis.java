// Stand-in for the chart library's YAxis: the value range of one side.
package com.github.mikephil.charting.components;

public class YAxis extends o3.a_2 {
    public enum AxisDependency { LEFT }

    /** setAxisMaximum. */
    public void d(float max) {
        this.axisMaximum = max;
    }
}
