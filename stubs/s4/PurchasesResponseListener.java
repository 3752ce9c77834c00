// Stand-in for Play Billing's PurchasesResponseListener: receives the owned purchases.
package s4;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchaseHistoryLoaded(List list);
}
