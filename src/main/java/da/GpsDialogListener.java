/*
 * Forwards each click on the first dialog, with the dialog and button index, to
 * WorkshopTool.dismissFirstDialog; it holds no state.
 */
package da;

import android.content.DialogInterface;

import com.calrovio.photometer.WorkshopTool;

/** Closes the first info dialog. */
public class GpsDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        WorkshopTool.dismissFirstDialog(dialog, which);
    }
}
