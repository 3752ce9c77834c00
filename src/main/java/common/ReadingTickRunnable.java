package common;

import com.calrovio.photometer.ReadingTool;

/** One chart tick on the UI thread. */
public class ReadingTickRunnable implements Runnable {
    private final ReadingTool tool;

    public ReadingTickRunnable(ReadingTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        ReadingTool.updateChart(tool);
    }
}
