/*
 * Passes each button click, with its dialog and button index, to StairwaysTool.dismissInfoDialog;
 * the listener keeps no state.
 */
package common;

import android.content.DialogInterface;

import com.calrovio.photometer.StairwaysTool;

/** Closes the info dialog. */
public class StairwaysInfoListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        StairwaysTool.dismissInfoDialog(dialog, which);
    }
}
