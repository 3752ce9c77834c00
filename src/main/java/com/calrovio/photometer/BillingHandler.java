/*
 * Wraps a billing client for one one-time product and three subscriptions. The constructor
 * connects, and a successful setup queries the owned one-time purchases; purchase updates go
 * through processPurchases, which checks signatures and acknowledges new purchases.
 * restorePurchases, subscribe and queryProductDetails each test isReady first, and if the client
 * is not ready they build a new one into billingClient and reconnect with a matching
 * BillingHandler$N callback that repeats the call on success. All results arrive through
 * callbacks, so purchases is returned by queryProductDetails before any query completes.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.internal.n_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// BillingHandler performs all the steps necessary to facilitate in-app payments. It initializes the billing client in the constructor.
public class BillingHandler implements s4.BillingSetupListener, s4.BillingResultCallback {
    /**
     * Used for every toast and for reading the DonatePref preferences.
     */
    public final Context context;
    /**
     * Replaced by a newly built client whenever restorePurchases, subscribe or queryProductDetails
     * find it not ready; later calls use the replacement.
     */
    public s4.PlayBillingClient billingClient;
    /**
     * Cleared and returned by queryProductDetails.
     */
    public final ArrayList purchases = new ArrayList<>();

    // Called when acknowledging a purchase has finished
    public final s4.PurchasesUpdateListener purchaseListener = new s4.PurchasesUpdateListener() {
        @Override
        public final void onResponse(s4.BillingOutcome billingResult) {
            // Only code 0 counts; any other acknowledge result produces no message.
            if (billingResult.responseCode == 0) {
                setPurchased(true);
                Toast.makeText(context, "Item Purchased", Toast.LENGTH_SHORT).show();
            }
        }
    };

    // Single-thread executor
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public SharedPreferences prefs;
    // Handler bound to the main thread
    private final Handler handler = new Handler(Looper.getMainLooper());


    // Builds the billing client and connects to Google Play
    public BillingHandler(Application application, Context context) {
        this.context = context;

        fc.Startup.ensureReady();
        androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(application);
        builder.b = this;
        builder.a = new app.util.BillingConfig(18);
        // This client is built from the application, while the reconnect paths build theirs from
        // context.
        billingClient = builder.a();
        // onSetupFinished() is called once the connection is set up
        billingClient.startConnection(this);
    }

    // Meant to store the purchase status; currently does nothing
    public final void setPurchased(boolean status) {
    }

    @Override
    public final void onSetupFinished(s4.BillingOutcome billingResult) {
        // A failed initial setup is not retried here; the other entry points rebuild the client
        // when they find it not ready.
        if (billingResult.responseCode == 0) {
            // Query the one-time products already owned
            pa.QueryParamsBuilder paramsBuilder = new pa.QueryParamsBuilder();
            paramsBuilder.productType = "inapp";
            // Tag 3 marks this startup query; the other query sites pass different tags to
            // PurchaseQueryCallback.
            billingClient.queryPurchases(paramsBuilder.build(), new PurchaseQueryCallback(this, 3));
        }
    }

    @Override
    public final void onDisconnected() {
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    public final void onPurchasesUpdated(s4.BillingOutcome billingResult, List<Purchase> purchases) {
        // A code 0 with a null list fails this test and the next two as well, so it ends in the
        // generic error toast.
        if (billingResult.responseCode == 0 && purchases != null) {
            processPurchases(purchases);
        } else if (billingResult.responseCode == 7) {
            // Query the owned one-time products and subscriptions again
            pa.QueryParamsBuilder inAppParams = new pa.QueryParamsBuilder();
            inAppParams.productType = "inapp";
            // Tags 0 and 1 separate the one-time and subscription re-queries, which are started
            // one after the other without waiting.
            billingClient.queryPurchases(inAppParams.build(), new PurchaseQueryCallback(this, 0));
            pa.QueryParamsBuilder subsParams = new pa.QueryParamsBuilder();
            subsParams.productType = "subs";
            billingClient.queryPurchases(subsParams.build(), new PurchaseQueryCallback(this, 1));
        } else if (billingResult.responseCode == 1) {
            Toast.makeText(context, "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Verifies each purchase: valid ones are acknowledged or granted, pending ones are reported
     */
    public final void processPurchases(List<Purchase> purchaseList) {
        for (Purchase purchase : purchaseList) {
            // Only state 1 goes through signature checking; every other state falls to the pending
            // branch below.
            boolean isVerified = purchase.getPurchaseState() == 1;
            if (isVerified) {
                // Validate the receipt.
                boolean isSignatureValid = false;
                try {
                    // An IOException leaves isSignatureValid false, so the purchase is skipped
                    // without any message.
                    isSignatureValid = Security.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature());
                } catch (IOException e) {
                    // Treated as an invalid signature
                }

                if (isSignatureValid) {
                    // Unacknowledged purchases are acknowledged and reported through
                    // purchaseListener; already acknowledged ones are reported here directly.
                    if (!purchase.isAcknowledged()) {
                        String json = purchase.getPurchaseToken();
                        // A null token throws, which also ends the loop for any purchases after
                        // this one.
                        if (json == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final m6.AcknowledgeParams params =
                                new m6.AcknowledgeParams();
                        params.purchaseToken = json;
                        billingClient.acknowledgePurchase(params, purchaseListener);
                    } else {
                        SharedPreferences SPs = context.getSharedPreferences("DonatePref", Context.MODE_PRIVATE);
                        // The flag defaults to false, so the item is reported unless DonatePref
                        // already holds purchase = true.
                        boolean firstTime = SPs.getBoolean("purchase", false);
                        if (!firstTime) {
                            setPurchased(true);
                            Toast.makeText(context, "Item Purchased", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else { // Handle pending purchases (e.g. cash payments).
                // Example: a PENDING purchase maps to 2 and gets the pending toast; any other
                // state maps to 1 and only the unspecified check follows.
                int isPending = purchase.getPurchaseState() == Purchase.PurchaseState.PENDING ? 2 : 1;
                if (isPending == 2) {
                    Toast.makeText(context, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                } else {
                    int isUnspecified = purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE ? 1 : 0;
                    if (isUnspecified == 1) {
                        // Unspecified state: nothing to do
                    }
                }
            }
        }
    }

    // Queries the owned one-time products, reconnecting first if needed
    public final void restorePurchases(Activity activity) {
        // When not ready, a fresh client is built and BillingHandler$3 calls restorePurchases
        // again after a successful connection, so the query below runs on that second pass.
        if (!billingClient.isReady()) {
            androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(context);
            builder.a = new app.util.BillingConfig(18);
            builder.b = this;
            billingClient = builder.a();
            billingClient.startConnection(new BillingHandler$3(this, activity));
        } else {
            pa.QueryParamsBuilder paramsBuilder = new pa.QueryParamsBuilder();
            paramsBuilder.productType = "inapp";
            // Tag 2 marks this as the restore query.
            billingClient.queryPurchases(paramsBuilder.build(), new PurchaseQueryCallback(this, 2));
        }
    }

    // Looks up the one-time "pro" product for purchase
    public final void purchaseInApp(Activity activity) {
        n_2 builder = new n_2();
        builder.a = "1981photometerpro";
        builder.b = "inapp";
        s4.ProductQueryItem productList = builder.a();
        p3.ProductQueryBuilder productQueryBuilder =
                new p3.ProductQueryBuilder(6, false);
        productQueryBuilder.setProductList(Collections.singletonList(productList));
        app.image.ImageDispatcher params = productQueryBuilder.build();

        // PurchaseLaunchListener gets tag 1 for this one-time product and tag 0 in
        // purchaseSubscription.
        billingClient.queryProductDetails(params, new PurchaseLaunchListener(this, activity, 1));
    }

    // Looks up the given subscription for purchase
    public final void purchaseSubscription(Activity activity, String productID) {
        n_2 builder = new n_2();
        builder.a = productID;
        builder.b = "subs";
        s4.ProductQueryItem productList = builder.a();
        p3.ProductQueryBuilder productQueryBuilder =
                new p3.ProductQueryBuilder(6, false);
        productQueryBuilder.setProductList(Collections.singletonList(productList));
        app.image.ImageDispatcher params = productQueryBuilder.build();

        // The same query shape as purchaseInApp, but with the caller's product id and type subs.
        billingClient.queryProductDetails(params, new PurchaseLaunchListener(this, activity, 0));
    }

    // Subscribes to the given product, reconnecting first if needed
    public final void subscribe(Activity activity, String productID) {
        // BillingHandler$6 carries the product id through the reconnection and calls
        // purchaseSubscription once setup succeeds.
        if (!billingClient.isReady()) {
            androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(context);
            builder.a = new app.util.BillingConfig(18);
            builder.b = this;
            billingClient = builder.a();
            billingClient.startConnection(new BillingHandler$6(this, activity, productID));
        } else {
            purchaseSubscription(activity, productID);
        }
    }

    // Queries the subscriptions and the one-time product, reconnecting first if needed
    public final List queryProductDetails(Activity activity) {
        // When not ready, the list is returned unchanged right after the connection starts;
        // BillingHandler$2 reruns this method once connected.
        if (!billingClient.isReady()) {
            androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(context);
            builder.a = new app.util.BillingConfig(18);
            builder.b = this;
            billingClient = builder.a();
            billingClient.startConnection(new BillingHandler$2(this, activity));
        } else {
            purchases.clear();

            List<s4.ProductQueryItem> inAppProductList = new ArrayList<>();

            // Each id becomes one entry of type subs, so the first query asks for three products
            // at once.
            List<String> productList = Arrays.asList(
                    "photometer3mc",
                    "photometer6mc",
                    "photometer12mc"
            );

            for (String product : productList) {
                n_2 productBuilder = new n_2();
                productBuilder.a = product;
                productBuilder.b = "subs";
                inAppProductList.add(productBuilder.a());
            }

            n_2 inAppBuilder = new n_2();
            inAppBuilder.a = "1981photometerpro";
            inAppBuilder.b = "inapp";
            List<s4.ProductQueryItem> inApp = Collections.singletonList(inAppBuilder.a());

            // Each query has its own try, so an exception from the first still lets the second
            // run; the exception text is shown in a toast.
            try {
                p3.ProductQueryBuilder productQueryBuilder =
                        new p3.ProductQueryBuilder(6, false);
                productQueryBuilder.setProductList(inAppProductList);
                app.image.ImageDispatcher params = productQueryBuilder.build();
                // Tag 4 for the subscriptions, tag 5 below for the one-time product.
                billingClient.queryProductDetails(params, new PurchaseQueryCallback(this, 4));

            } catch (Exception e) {
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }

            try {
                p3.ProductQueryBuilder productQueryBuilder =
                        new p3.ProductQueryBuilder(6, false);
                productQueryBuilder.setProductList(inApp);
                app.image.ImageDispatcher params = productQueryBuilder.build();
                billingClient.queryProductDetails(params, new PurchaseQueryCallback(this, 5));
            } catch (Exception e) {
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        // Returned as soon as both queries are started, before their callbacks run.
        return purchases;
    }
}
