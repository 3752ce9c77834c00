/*
 * Keeps the SchoolClassroomTool given at construction and passes it to
 * SchoolClassroomTool.refreshLux each time it runs; it does nothing else.
 */
package common;

import com.calrovio.photometer.SchoolClassroomTool;

/** One chart tick on the UI thread. */
public class SchoolClockUpdater implements Runnable {
    private final SchoolClassroomTool tool;

    public SchoolClockUpdater(SchoolClassroomTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        SchoolClassroomTool.refreshLux(tool);
    }
}
