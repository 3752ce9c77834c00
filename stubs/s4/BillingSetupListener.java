// Stand-in for Play Billing's PurchasesUpdatedListener.
package s4;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingSetupListener {
    void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases);
}
