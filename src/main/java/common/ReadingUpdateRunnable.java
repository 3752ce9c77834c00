package common;

import com.calrovio.photometer.ReadingTool;

/** Body of the update thread: posts a panel refresh every 500 ms. */
public class ReadingUpdateRunnable implements Runnable {
    private final ReadingTool tool;

    public ReadingUpdateRunnable(ReadingTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        ReadingTool.runUiLoop(tool);
    }
}
