package common;

import android.view.View;

import com.calrovio.photometer.ReadingTool;

/** Clears the chart when the clear button is clicked. */
public class ReadingButtonListener implements View.OnClickListener {
    private final ReadingTool tool;

    public ReadingButtonListener(ReadingTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        ReadingTool.clearChart(tool, view);
    }
}
