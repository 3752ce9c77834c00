// Stand-in for Play Billing's BillingClient: a store with the app's catalogue and no purchases.
// Connecting succeeds and makes the client ready; purchase queries return nothing owned; product
// queries return the catalogued products asked for; a launched purchase flow ends not purchased.
package s4;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PlayBillingClient {
    /** Product id, product type, formatted price. */
    static final String[][] CATALOGUE = {
            {"1981photometerpro", "inapp", "$19.99"},
            {"photometer3mc", "subs", "$2.99"},
            {"photometer6mc", "subs", "$4.99"},
            {"photometer12mc", "subs", "$7.99"},
    };

    public final BillingSetupListener purchasesListener;
    private boolean ready;

    public PlayBillingClient(Context context, BillingSetupListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingResultCallback callback) {
        ready = true;
        callback.onSetupFinished(new BillingOutcome(0, ""));
    }

    /** Nothing is owned: every purchase query answers with an empty list. */
    public void queryPurchases(pa.QueryParamsBuilder.Params params, PurchasesResponseListener listener) {
        listener.onPurchaseHistoryLoaded(new ArrayList<>());
    }

    public void queryProductDetails(app.image.ImageDispatcher params, k_2 listener) {
        List<j_2> found = new ArrayList<>();
        for (ProductQueryItem item : params.productList) {
            for (String[] product : CATALOGUE) {
                if (product[0].equals(item.productId) && product[1].equals(item.productType)) {
                    found.add(new j_2(product[0], product[1], product[2]));
                }
            }
        }
        ob.e0_2 result = new ob.e0_2(0, false);
        result.b = found;
        listener.a(new e(0, ""), result);
    }

    /** The store holds no purchase, so there is nothing to acknowledge (code 8, item not owned). */
    public void acknowledgePurchase(m6.AcknowledgeParams params, PurchasesUpdateListener listener) {
        listener.onResponse(new BillingOutcome(8, "Item not owned: " + params.purchaseToken));
    }

    /** Launches the purchase flow; it ends without a purchase (code 1, user canceled). */
    public BillingOutcome b(Activity activity, b8.f1_2 params) {
        BillingOutcome outcome = new BillingOutcome(1, "Purchase not completed");
        purchasesListener.onPurchasesUpdated(outcome, null);
        return outcome;
    }
}
