/*
 * Runs one deferred action picked by mode: 0 re-enables the action button of the tool held by an
 * AudioTonesTool$1, 1 cancels a Timer, and any other value re-enables RgbTool's action button.
 */
package com.calrovio.photometer;

import java.util.Timer;

public final class DeferredActionRunnable implements Runnable {
    public final int mode;
    /**
     * Its type must match mode, because run casts it without checking.
     */
    public final Object target;

    public DeferredActionRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((AudioTonesTool$1) this.target).tool.binding.actionButton.setEnabled(true);
                return;
            case 1:
                ((Timer) this.target).cancel();
                return;
            default:
                ((RgbTool) this.target).binding.actionButton.setEnabled(true);
                return;
        }
    }
}
