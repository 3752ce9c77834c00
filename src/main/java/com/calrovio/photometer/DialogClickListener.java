/*
 * Shared dialog button handler whose behaviour is fixed by the which code given at construction.
 * Most codes read a static field of a tool or activity class and then dismiss the dialog. Codes 4,
 * 13, 14 and 15 cancel it instead, code 8 returns without closing it, and code 10 does nothing.
 * Because every branch ends the call, adding behaviour for one code means editing only its own
 * case.
 */
package com.calrovio.photometer;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 20 have their own cases; anything else falls to
     * the default, which acts exactly like 20.
     */
    public final int which;

    public DialogClickListener(int i) {
        this.which = i;
    }

    private final void handleDialog(final DialogInterface dialogInterface, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialogInterface, int i) {
        // dismiss closes the dialog without firing its cancel listener. cancel, used by codes 4
        // and 13 to 15, also notifies any cancel listener set on the dialog before closing it.
        switch (this.which) {
            case 0: {
                int state = ContrastAndShadowTool.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int state = ContrastAndShadowTool.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int level = GreenhouseTool.DEFAULT_LEVEL;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                int level = GreenhouseTool.DEFAULT_LEVEL;
                dialogInterface.dismiss();
                return;
            }
            case 4:
                dialogInterface.cancel();
                return;
            case 5: {
                int state = MainActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int state = MainActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                int state = MainActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            // Code 8 reads the state and returns without dismissing or cancelling.
            case 8: {
                int state = MainActivity.DEFAULT_STATE;
                return;
            }
            case 9: {
                int count = Memory.INITIAL_COUNT;
                dialogInterface.dismiss();
                return;
            }
            // Code 10 is the No button of the delete confirmation in MemoryActionClickListener,
            // and it leaves everything as it is.
            case 10:
                break;
            case 11: {
                int state = PlantsIndoorTool.DEFAULT_MODE;
                dialogInterface.dismiss();
                // Uses break where its neighbours return; with nothing after the switch, the
                // effect is the same.
                break;
            }
            case 12: {
                int state = PlantsIndoorTool.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            }
            case 13:
                dialogInterface.cancel();
                return;
            case 14:
                dialogInterface.cancel();
                return;
            case 15:
                dialogInterface.cancel();
                return;
            case 16: {
                int state = RgbTool.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 17: {
                int state = RgbTool.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 18: {
                int state = SolarIntensityTool.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 19: {
                int state = SolarIntensityTool.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 20: {
                int state = UniversalToolActivity.MODE_DEFAULT;
                dialogInterface.dismiss();
                return;
            }
            default: {
                int state = UniversalToolActivity.MODE_DEFAULT;
                dialogInterface.dismiss();
                return;
            }
        }
    }

    /**
     * Takes an activity but keeps only the selector, so it behaves exactly like the one-argument
     * constructor.
     */
    public DialogClickListener(AppCompatActivity activity, int i) {
        this.which = i;
    }
}
