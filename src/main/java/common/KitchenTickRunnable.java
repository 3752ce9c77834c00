package common;

import com.calrovio.photometer.KitchenTool;

/** One chart tick on the UI thread. */
public class KitchenTickRunnable implements Runnable {
    private final KitchenTool tool;

    public KitchenTickRunnable(KitchenTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        KitchenTool.updateChart(tool);
    }
}
