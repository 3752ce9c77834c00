package common;

import com.calrovio.photometer.StairwaysTool;

/** One panel refresh on the UI thread. */
public class StairwaysSensorUpdater implements Runnable {
    private final StairwaysTool tool;

    public StairwaysSensorUpdater(StairwaysTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        StairwaysTool.applyUnitMode(tool);
    }
}
