package com.calrovio.photometer;

/**
 * Writes a fixed string into the owner's scanResults text view. Mode 0 replaces its text and any
 * other mode appends to it.
 */
public final class TextUpdateRunnable implements Runnable {
    public final int mode;
    public final MainActivity$2 owner;
    public final String text;

    public TextUpdateRunnable(MainActivity$2 mainActivity$2, String str, int i) {
        this.mode = i;
        this.owner = mainActivity$2;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.this$0.binding.scanResults.setText(this.text);
                return;
            default:
                this.owner.this$0.binding.scanResults.append(this.text);
                return;
        }
    }
}
