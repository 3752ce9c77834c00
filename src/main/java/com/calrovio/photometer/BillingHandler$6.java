/*
 * Reconnection callback for subscribe that keeps the activity and product id; when setup ends with
 * response code 0 it calls purchaseSubscription with them, otherwise it toasts the debug message
 * after Error. Disconnects are ignored.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.widget.Toast;

class BillingHandler$6 implements s4.BillingResultCallback {
    public final Activity activity;
    public final String sku;
    public final BillingHandler handler;

    public BillingHandler$6(BillingHandler handler, Activity activity, String sku) {
        this.activity = activity;
        this.sku = sku;
        this.handler = handler;
    }

    @Override
    public final void onSetupFinished(s4.BillingOutcome billingResult) {
        if (billingResult.responseCode == 0) {
            handler.purchaseSubscription(activity, sku);
        } else {
            Toast.makeText(handler.context, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDisconnected() {
    }
}
