/*
 * Reconnection callback for the one-time purchase: when setup ends with response code 0 it calls
 * purchaseInApp for the same activity, otherwise it shows the debug message after Error in a
 * toast. Disconnects are ignored.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.widget.Toast;

class BillingHandler$4 implements s4.BillingResultCallback {
    public final Activity activity;
    public final BillingHandler handler;

    public BillingHandler$4(BillingHandler handler, Activity activity) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void onSetupFinished(s4.BillingOutcome billingResult) {
        if (billingResult.responseCode == 0) {
            // Connected: start the in-app purchase
            handler.purchaseInApp(activity);
        } else {
            Toast.makeText(handler.context, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDisconnected() {
    }
}
