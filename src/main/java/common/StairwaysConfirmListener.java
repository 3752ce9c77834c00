/*
 * Passes each button click, with its dialog and button index, to StairwaysTool.dismissDialog; the
 * listener keeps no state.
 */
package common;

import android.content.DialogInterface;

import com.calrovio.photometer.StairwaysTool;

/** Closes the second dialog. */
public class StairwaysConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        StairwaysTool.dismissDialog(dialog, which);
    }
}
