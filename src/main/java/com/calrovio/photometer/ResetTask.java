/*
 * Acts as the completion callback for mobile ads SDK initialization and forwards to execute.
 * There, action 0 reads MainActivity's static default and any other action reads the one from Pro.
 */
package com.calrovio.photometer;

public final class ResetTask implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public final int action;

    public ResetTask(int action) {
        this.action = action;
    }

    @Override
    public final void onInitializationComplete() {
        execute();
    }

    public final void execute() {
        switch (this.action) {
            case 0:
                int value = MainActivity.defaultValue;
                break;
            default:
                int flags = Pro.DEFAULT_VALUE;
                break;
        }
    }
}
