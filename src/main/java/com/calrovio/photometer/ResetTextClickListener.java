/*
 * Clears a text field on one of two hosts when a dialog button is pressed, then cancels the
 * dialog. Index 0 targets LightMapTool's unitText and any other index targets RgbTool's
 * statusText.
 */
package com.calrovio.photometer;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class ResetTextClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AppCompatActivity hostActivity;

    public ResetTextClickListener(AppCompatActivity hostActivity, int index) {
        this.index = index;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.index;
        AppCompatActivity host = this.hostActivity;
        switch (i) {
            case 0:
                ((LightMapTool) host).unitText = "";
                // The same action runs whichever button this listener is attached to, since the
                // which argument is not read.
                dialog.cancel();
                return;
            default:
                RgbTool rgbTool = (RgbTool) host;
                rgbTool.statusText = "";
                dialog.cancel();
                return;
        }
    }
}
