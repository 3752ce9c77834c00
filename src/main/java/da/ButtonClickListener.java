package da;

import android.view.View;

import com.calrovio.photometer.WorkshopTool;

/** Clears the chart when the clear button is clicked. */
public class ButtonClickListener implements View.OnClickListener {
    private final WorkshopTool tool;

    public ButtonClickListener(WorkshopTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        WorkshopTool.clearChart(tool, view);
    }
}
