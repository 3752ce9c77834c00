package common;

import com.calrovio.photometer.KitchenTool;

/** Body of the chart thread: posts a chart tick every second. */
public class KitchenSensorRunnable implements Runnable {
    private final KitchenTool tool;

    public KitchenSensorRunnable(KitchenTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        KitchenTool.runTickLoop(tool);
    }
}
