/*
 * Forwards each click on the first dialog, with the dialog and button index, to
 * ReadingTool.dismissFirstDialog; it holds no state.
 */
package common;

import android.content.DialogInterface;

import com.calrovio.photometer.ReadingTool;

/** Closes the first info dialog. */
public class ReadingFirstDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReadingTool.dismissFirstDialog(dialog, which);
    }
}
