// Stand-in for Play Billing's BillingClientStateListener.
package s4;

public interface BillingResultCallback {
    void onSetupFinished(BillingOutcome billingResult);

    void onDisconnected();
}
