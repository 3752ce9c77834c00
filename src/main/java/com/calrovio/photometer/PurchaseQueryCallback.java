/*
 * Handles purchase and product query results for BillingHandler, with mode choosing the action.
 * Some modes chain a second query for "subs" purchases, whose result comes back to a new instance
 * of this class. Purchase results are mirrored into the "PHOTOMETER_PREFERENCES" file as
 * "premiumList" (the list size) and "premiumValue" (the first purchase's a() value). They are then
 * either passed to processPurchases or turned into a setPurchased call. Mode 2 chains to mode 6,
 * and mode 3 chains to mode 7, which falls to the default branch. The a callback appends returned
 * items to handler.purchases.
 */
package com.calrovio.photometer;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseQueryCallback implements s4.k_2, s4.PurchasesResponseListener {
    public final int mode;
    public final BillingHandler handler;

    public PurchaseQueryCallback(BillingHandler billingHandler, int i) {
        this.mode = i;
        this.handler = billingHandler;
    }

    public void onPurchaseHistoryLoaded(List list) {
        int i = this.mode;
        BillingHandler billingHandler = this.handler;
        switch (i) {
            case 0:
                if (list != null) {
                    // Modes 0 and 1 behave alike: any non-null list, even an empty one, goes to
                    // processPurchases without touching preferences, and null does nothing.
                    billingHandler.processPurchases(list);
                    return;
                }
                return;
            case 1:
                if (list != null) {
                    billingHandler.processPurchases(list);
                    return;
                }
                return;
            case 2:
                if (list != null) {
                    // prefs is fetched again from the application context before each write, so
                    // these branches work even if it was never set earlier.
                    billingHandler.prefs = billingHandler.context.getApplicationContext().getSharedPreferences("PHOTOMETER_PREFERENCES", 0);
                    // premiumList is written even for an empty list, as 0, and so replaces an
                    // earlier count. premiumValue is written only when a purchase exists and
                    // otherwise keeps its old value.
                    billingHandler.prefs.edit().putInt("premiumList", list.size()).apply();
                    if (!list.isEmpty()) {
                        Purchase purchase = (Purchase) list.get(0);
                        billingHandler.prefs.edit().putString("premiumValue", purchase.a()).apply();
                    }
                    billingHandler.processPurchases(list);
                }
                // Also query subscriptions
                s4.PlayBillingClient billingClient = billingHandler.billingClient;
                pa.QueryParamsBuilder queryParams = new pa.QueryParamsBuilder();
                queryParams.productType = "subs";
                billingClient.queryPurchases(queryParams.build(), new PurchaseQueryCallback(billingHandler, 6));
                return;
            case 3:
                billingHandler.prefs = billingHandler.context.getApplicationContext().getSharedPreferences("PHOTOMETER_PREFERENCES", 0);
                // Any purchase found sets purchased to true and ends here. A null or empty list
                // instead asks for "subs" purchases and lets mode 7 decide.
                if (list != null && !list.isEmpty()) {
                    billingHandler.prefs.edit().putInt("premiumList", list.size()).apply();
                    Purchase purchase2 = (Purchase) list.get(0);
                    billingHandler.prefs.edit().putString("premiumValue", purchase2.a()).apply();
                    billingHandler.setPurchased(true);
                    return;
                }
                // No purchase found, fall back to subscriptions
                s4.PlayBillingClient billingClient2 = billingHandler.billingClient;
                pa.QueryParamsBuilder queryParams2 = new pa.QueryParamsBuilder();
                queryParams2.productType = "subs";
                billingClient2.queryPurchases(queryParams2.build(), new PurchaseQueryCallback(billingHandler, 7));
                return;
            case 4:
            case 5:
            default:
                // Modes 4, 5, 7 and every other unlisted value settle the purchased state
                // outright: a non-empty list gives true, a null or empty one gives false. Here
                // setPurchased runs before the preference writes, the reverse of mode 3.
                billingHandler.prefs = billingHandler.context.getApplicationContext().getSharedPreferences("PHOTOMETER_PREFERENCES", 0);
                if (list != null && !list.isEmpty()) {
                    billingHandler.setPurchased(true);
                    billingHandler.prefs.edit().putInt("premiumList", list.size()).apply();
                    Purchase purchase3 = (Purchase) list.get(0);
                    billingHandler.prefs.edit().putString("premiumValue", purchase3.a()).apply();
                    return;
                }
                billingHandler.setPurchased(false);
                return;
            case 6:
                // Mode 6 repeats the mode 2 bookkeeping for the "subs" result but starts no
                // further query, which ends the chain.
                if (list != null) {
                    billingHandler.prefs = billingHandler.context.getApplicationContext().getSharedPreferences("PHOTOMETER_PREFERENCES", 0);
                    billingHandler.prefs.edit().putInt("premiumList", list.size()).apply();
                    if (!list.isEmpty()) {
                        Purchase purchase4 = (Purchase) list.get(0);
                        billingHandler.prefs.edit().putString("premiumValue", purchase4.a()).apply();
                    }
                    billingHandler.processPurchases(list);
                    return;
                }
                return;
        }
    }

    @Override
    public void a(s4.e billingResult, ob.e0_2 response) {
        switch (this.mode) {
            // Mode 4 keeps every returned item; any other mode keeps only the first and ignores a
            // null or empty list. Both append, so repeated calls keep adding to handler.purchases
            // rather than replacing it.
            case 4:
                List products = (List) response.b;
                if (products != null) {
                    this.handler.purchases.addAll(products);
                    return;
                }
                return;
            default:
                List products2 = (List) response.b;
                if (products2 == null || products2.isEmpty()) {
                    return;
                }
                this.handler.purchases.add((s4.j_2) products2.get(0));
                return;
        }
    }
}
