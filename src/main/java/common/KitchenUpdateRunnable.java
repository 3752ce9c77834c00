package common;

import com.calrovio.photometer.KitchenTool;

/** Body of the update thread: posts a panel refresh every 500 ms. */
public class KitchenUpdateRunnable implements Runnable {
    private final KitchenTool tool;

    public KitchenUpdateRunnable(KitchenTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        KitchenTool.runUiLoop(tool);
    }
}
