package da;

import com.calrovio.photometer.WorkshopTool;

/** Body of the chart thread: posts a chart tick every second. */
public class SensorReadTask implements Runnable {
    private final WorkshopTool tool;

    public SensorReadTask(WorkshopTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        WorkshopTool.startUiTimer(tool);
    }
}
