package common;

import com.calrovio.photometer.StairwaysTool;

/** Body of the sensor thread: posts a panel refresh every 500 ms. */
public class StairwaysSensorThread implements Runnable {
    private final StairwaysTool tool;

    public StairwaysSensorThread(StairwaysTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        StairwaysTool.runSensorLoop(tool);
    }
}
