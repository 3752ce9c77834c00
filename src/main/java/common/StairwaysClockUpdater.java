package common;

import com.calrovio.photometer.StairwaysTool;

/** One chart tick on the UI thread. */
public class StairwaysClockUpdater implements Runnable {
    private final StairwaysTool tool;

    public StairwaysClockUpdater(StairwaysTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        StairwaysTool.refreshLux(tool);
    }
}
