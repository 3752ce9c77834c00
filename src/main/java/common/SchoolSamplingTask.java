package common;

import com.calrovio.photometer.SchoolClassroomTool;

/** Body of the chart thread: posts a chart tick every second. */
public class SchoolSamplingTask implements Runnable {
    private final SchoolClassroomTool tool;

    public SchoolSamplingTask(SchoolClassroomTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        SchoolClassroomTool.runClockLoop(tool);
    }
}
