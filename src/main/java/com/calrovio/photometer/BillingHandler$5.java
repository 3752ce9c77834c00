/*
 * Billing callback whose setup handler throws NullPointerException for every result and whose
 * disconnect handler does nothing.
 */
package com.calrovio.photometer;

class BillingHandler$5 implements s4.BillingResultCallback {
    @Override
    public final void onSetupFinished(s4.BillingOutcome billingResult) {
        throw new NullPointerException();
    }

    @Override
    public final void onDisconnected() {
    }
}
