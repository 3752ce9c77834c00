// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package s4;

public interface PurchasesUpdateListener {
    void onResponse(BillingOutcome billingResult);
}
