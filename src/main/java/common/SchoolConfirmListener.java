/*
 * Passes each button click, with its dialog and button index, to
 * SchoolClassroomTool.dismissDialog; the listener keeps no state.
 */
package common;

import android.content.DialogInterface;

import com.calrovio.photometer.SchoolClassroomTool;

/** Closes the second dialog. */
public class SchoolConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SchoolClassroomTool.dismissDialog(dialog, which);
    }
}
