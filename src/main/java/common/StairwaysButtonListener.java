package common;

import android.view.View;

import com.calrovio.photometer.StairwaysTool;

/** Clears the chart when the clear button is clicked. */
public class StairwaysButtonListener implements View.OnClickListener {
    private final StairwaysTool tool;

    public StairwaysButtonListener(StairwaysTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        StairwaysTool.clearChart(tool, view);
    }
}
