package common;

import com.calrovio.photometer.KitchenTool;

/** One panel refresh on the UI thread. */
public class KitchenUiRunnable implements Runnable {
    private final KitchenTool tool;

    public KitchenUiRunnable(KitchenTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        KitchenTool.applyMetricUnit(tool);
    }
}
