package common;

import com.calrovio.photometer.StairwaysTool;

/** Body of the chart thread: posts a chart tick every second. */
public class StairwaysSamplingTask implements Runnable {
    private final StairwaysTool tool;

    public StairwaysSamplingTask(StairwaysTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        StairwaysTool.runClockLoop(tool);
    }
}
