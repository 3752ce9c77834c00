package da;

import com.calrovio.photometer.WorkshopTool;

/** One chart tick on the UI thread. */
public class UiTimerTask implements Runnable {
    private final WorkshopTool tool;

    public UiTimerTask(WorkshopTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        WorkshopTool.refreshChart(tool);
    }
}
