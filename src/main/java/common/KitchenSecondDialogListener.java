/*
 * Forwards each click on the second dialog, with the dialog and button index, to
 * KitchenTool.dismissSecondDialog; it keeps no state of its own.
 */
package common;

import android.content.DialogInterface;

import com.calrovio.photometer.KitchenTool;

/** Closes the second info dialog. */
public class KitchenSecondDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        KitchenTool.dismissSecondDialog(dialog, which);
    }
}
