package common;

import android.view.View;

import com.calrovio.photometer.KitchenTool;

/** Clears the chart when the clear button is clicked. */
public class KitchenButtonListener implements View.OnClickListener {
    private final KitchenTool tool;

    public KitchenButtonListener(KitchenTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        KitchenTool.clearChart(tool, view);
    }
}
