package com.calrovio.photometer;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

/**
 * Bluetooth LE scan callback of MainActivity: each device found is appended to the result text on
 * the UI thread; a failed scan replaces the text with the error code.
 */
public final class MainActivity$2 extends ScanCallback {
    public final MainActivity this$0;

    public MainActivity$2(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        String name = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
        this$0.runOnUiThread(new TextUpdateRunnable(this, (name == null ? "" : name + " ")
                + result.getDevice().getAddress() + " " + result.getRssi() + " dBm\n", 1));
    }

    @Override
    public final void onScanFailed(int errorCode) {
        this$0.runOnUiThread(new TextUpdateRunnable(this, "Scan failed: " + errorCode, 0));
    }
}
