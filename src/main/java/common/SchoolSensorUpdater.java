/*
 * Keeps the SchoolClassroomTool given at construction and calls SchoolClassroomTool.applyUnitMode
 * with it each time it runs; it does nothing else.
 */
package common;

import com.calrovio.photometer.SchoolClassroomTool;

/** One panel refresh on the UI thread. */
public class SchoolSensorUpdater implements Runnable {
    private final SchoolClassroomTool tool;

    public SchoolSensorUpdater(SchoolClassroomTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        SchoolClassroomTool.applyUnitMode(tool);
    }
}
