/*
 * Reconnection callback for restorePurchases: when setup ends with response code 0 it reruns the
 * restore for the same activity, otherwise it shows the debug message after Error in a toast.
 * Disconnects are ignored.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.widget.Toast;

class BillingHandler$3 implements s4.BillingResultCallback {
    public final Activity activity;
    public final BillingHandler handler;

    public BillingHandler$3(BillingHandler handler, Activity activity) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void onSetupFinished(s4.BillingOutcome billingResult) {
        if (billingResult.responseCode == 0) {
            // Connected: restore the purchases again
            handler.restorePurchases(activity);
        } else {
            Toast.makeText(handler.context, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDisconnected() {
    }
}
