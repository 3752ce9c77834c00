package common;

import com.calrovio.photometer.ReadingTool;

/** Body of the chart thread: posts a chart tick every second. */
public class ReadingSensorRunnable implements Runnable {
    private final ReadingTool tool;

    public ReadingSensorRunnable(ReadingTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        ReadingTool.runTickLoop(tool);
    }
}
