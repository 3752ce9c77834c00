// Stand-in: the chart library's OnChartValueSelectedListener under its other name (j is
// onValueSelected, r onNothingSelected).
package v3;

public interface d_2 {
    void j(com.github.mikephil.charting.data.Entry e, r3.b_2 h);

    void r();
}
