// Stand-in for the chart library's Highlight: a selected point.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
