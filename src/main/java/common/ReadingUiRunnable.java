package common;

import com.calrovio.photometer.ReadingTool;

/** One panel refresh on the UI thread. */
public class ReadingUiRunnable implements Runnable {
    private final ReadingTool tool;

    public ReadingUiRunnable(ReadingTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        ReadingTool.applyMetricUnit(tool);
    }
}
