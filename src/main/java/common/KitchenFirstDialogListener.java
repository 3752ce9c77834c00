/*
 * Forwards each click on the first dialog, with the dialog and button index, to
 * KitchenTool.dismissFirstDialog; it holds no state.
 */
package common;

import android.content.DialogInterface;

import com.calrovio.photometer.KitchenTool;

/** Closes the first info dialog. */
public class KitchenFirstDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        KitchenTool.dismissFirstDialog(dialog, which);
    }
}
