package common;

import com.calrovio.photometer.SchoolClassroomTool;

/** Body of the sensor thread: posts a panel refresh every 500 ms. */
public class SchoolSensorThread implements Runnable {
    private final SchoolClassroomTool tool;

    public SchoolSensorThread(SchoolClassroomTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        SchoolClassroomTool.runSensorLoop(tool);
    }
}
