/*
 * Passes each button click, with its dialog and button index, to
 * SchoolClassroomTool.dismissInfoDialog; the listener keeps no state.
 */
package common;

import android.content.DialogInterface;

import com.calrovio.photometer.SchoolClassroomTool;

/** Closes the info dialog. */
public class SchoolInfoListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SchoolClassroomTool.dismissInfoDialog(dialog, which);
    }
}
