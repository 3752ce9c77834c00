// Stand-in for the chart library's YAxis: the value range of one side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }
}
