/*
 * Forwards each click on the second dialog, with the dialog and button index, to
 * ReadingTool.dismissSecondDialog; it keeps no state of its own.
 */
package common;

import android.content.DialogInterface;

import com.calrovio.photometer.ReadingTool;

/** Closes the second info dialog. */
public class ReadingSecondDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReadingTool.dismissSecondDialog(dialog, which);
    }
}
