/*
 * Handles the two buttons of AmbientLightTool: mode 0 starts a fresh recording and any other mode
 * stops it. Both paths first reset the tool's shared recording state: the recording and adapting
 * flags, the timestamps and readings lists, and baselineValue. Only then do they touch the chart,
 * so any code reading those fields sees them empty either way. Starting keeps the existing chart
 * data set and empties it in place. Stopping replaces both lineDataSet and chartData with new
 * objects, so a reference to the old ones no longer matches what the chart draws.
 */
package com.calrovio.photometer;

import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public final class AmbientLightClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 starts, every other value stops.
     */
    public final int mode;
    public final AmbientLightTool tool;

    public AmbientLightClickHandler(AmbientLightTool ambientLightTool, int i) {
        this.mode = i;
        this.tool = ambientLightTool;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Start a new recording and clear the chart
                AmbientLightTool ambientLightTool = this.tool;
                ambientLightTool.recording = true;
                ambientLightTool.adapting = false;
                ambientLightTool.timestamps.clear();
                ambientLightTool.readings.clear();
                // Both branches leave baselineValue at -1, so each recording begins from the same
                // value.
                ambientLightTool.baselineValue = -1;
                ambientLightTool.adaptationText.setText(R.string.adaptation_label);
                ambientLightTool.statusText.setText(R.string.recording);
                // Only the start branch sets startTime, to the wall-clock milliseconds of this
                // click.
                ambientLightTool.startTime = System.currentTimeMillis();
                LineDataSet dataSet = ambientLightTool.lineDataSet;
                // The data set object is reused here: its o collection is emptied in place. Then
                // the set, the LineData and the chart are notified in that order, so each layer
                // recomputes from the one below before the redraw.
                dataSet.o.clear();
                dataSet.notifyDataSetChanged();
                ambientLightTool.chartData.notifyDataChanged();
                ambientLightTool.chart.d();
                ambientLightTool.chart.invalidate();
                return;
            default:
                // Stop recording and replace the chart data with an empty data set
                AmbientLightTool ambientLightTool2 = this.tool;
                ambientLightTool2.recording = false;
                ambientLightTool2.adapting = false;
                ambientLightTool2.timestamps.clear();
                ambientLightTool2.readings.clear();
                ambientLightTool2.baselineValue = -1;
                // The placeholder text follows footcandleMode, so the cleared reading carries the
                // same unit label the tool was using.
                if (ambientLightTool2.footcandleMode) {
                    ambientLightTool2.luxText.setText("Footcandle: --");
                } else {
                    ambientLightTool2.luxText.setText("Lux: --");
                }
                ambientLightTool2.statusText.setText(R.string.stopped);
                ambientLightTool2.adaptationText.setText(R.string.adaptation_label);
                ambientLightTool2.chart.getXAxis().r.clear();
                ArrayList arrayList = new ArrayList();
                // A new empty set replaces the old one rather than being cleared. A new object
                // starts from the library's default styling, so colour, circle radius and circle
                // drawing are set again on every stop.
                ambientLightTool2.lineDataSet = new LineDataSet(arrayList, "Lux over Time");
                ambientLightTool2.lineDataSet.i();
                ambientLightTool2.lineDataSet.setColor(ambientLightTool2.getResources().getColor(android.R.color.holo_blue_dark));
                ambientLightTool2.lineDataSet.setCircleRadius(2.0f);
                ambientLightTool2.lineDataSet.setDrawCircles(false);
                ambientLightTool2.lineDataSet.j = false;
                // Without setData the chart would keep drawing the previous LineData, since the
                // tool's fields now point at new objects.
                ambientLightTool2.chartData = new LineData(ambientLightTool2.lineDataSet);
                ambientLightTool2.chart.setData(ambientLightTool2.chartData);
                ambientLightTool2.chart.d();
                ambientLightTool2.chart.invalidate();
                return;
        }
    }
}
