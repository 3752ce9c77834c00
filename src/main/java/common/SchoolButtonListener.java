package common;

import android.view.View;

import com.calrovio.photometer.SchoolClassroomTool;

/** Clears the chart when the clear button is clicked. */
public class SchoolButtonListener implements View.OnClickListener {
    private final SchoolClassroomTool tool;

    public SchoolButtonListener(SchoolClassroomTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        SchoolClassroomTool.clearChart(tool, view);
    }
}
