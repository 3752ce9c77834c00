/*
 * Forwards each click on the second dialog, with the dialog and button index, to
 * WorkshopTool.dismissSecondDialog; it holds no state.
 */
package da;

import android.content.DialogInterface;

import com.calrovio.photometer.WorkshopTool;

/** Closes the second info dialog. */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        WorkshopTool.dismissSecondDialog(dialog, which);
    }
}
