package da;

import com.calrovio.photometer.WorkshopTool;

/** One panel refresh on the UI thread. */
public class UiRefreshTask implements Runnable {
    private final WorkshopTool tool;

    public UiRefreshTask(WorkshopTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        WorkshopTool.refreshMetric(tool);
    }
}
