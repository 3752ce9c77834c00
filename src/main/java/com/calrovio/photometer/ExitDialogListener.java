/*
 * Dialog button listener for MainActivity. Mode 0 clears dialogInput and cancels the dialog. Any
 * other mode calls finishAffinity, which finishes this activity and those below it in the task
 * that share its affinity.
 */
package com.calrovio.photometer;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity;
        switch (this.mode) {
            case 0:
                this.activity.dialogInput = "";
                dialogInterface.cancel();
                return;
            default:
                mainActivity = this.activity;
                mainActivity.finishAffinity();
                return;
        }
    }
}
