package da;

import com.calrovio.photometer.WorkshopTool;

/** Body of the worker thread: posts a panel refresh every 500 ms. */
public class SensorLoopTask implements Runnable {
    private final WorkshopTool tool;

    public SensorLoopTask(WorkshopTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        WorkshopTool.pollSensor(tool);
    }
}
