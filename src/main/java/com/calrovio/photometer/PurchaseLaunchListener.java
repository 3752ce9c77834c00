/*
 * Receives the result of a product query for BillingHandler. When the result's a is 0 and at least
 * one product comes back, it passes a flow built for the first product to
 * billingHandler.billingClient.b together with this.activity. Both modes build a product params
 * object and wrap it as the only item of the flow builder's list. Mode 0 also needs an offer token
 * from the product's first offer; any other mode needs none. Otherwise a short toast is shown.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.zzbg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PurchaseLaunchListener implements s4.k_2 {
    public final int mode;
    public final BillingHandler handler;
    public final Activity activity;

    public PurchaseLaunchListener(BillingHandler billingHandler, Activity activity, int i) {
        this.mode = i;
        this.handler = billingHandler;
        this.activity = activity;
    }

    @Override
    public final void a(s4.e billingResult, ob.e0_2 response) {
        int i2 = this.mode;
        BillingHandler billingHandler = this.handler;
        Context context = billingHandler.context;
        // str stays empty when the product has no offers, which makes the check below throw.
        String str = "";
        switch (i2) {
            case 0:
                // Subscription: launch the billing flow with the first offer token
                if (billingResult.a == 0) {
                    List products = (List) response.b;
                    // Only the first product in the list is used. A null or empty list leads to
                    // the "Purchase Item not Found" toast.
                    if (products != null && !products.isEmpty()) {
                        s4.j_2 productDetails = (s4.j_2) products.get(0);
                        List offers = productDetails.h;
                        if (offers != null && !offers.isEmpty()) {
                            // The token comes from the first entry of h only; any further entries
                            // are ignored.
                            str = ((s4.i_2) productDetails.h.get(0)).a;
                        }
                        ob.e0_2 paramsBuilder = new ob.e0_2(17, false);
                        paramsBuilder.b = productDetails;
                        if (productDetails.a() != null) {
                            String str2 = productDetails.a().b;
                            if (str2 != null) {
                                paramsBuilder.c = str2;
                            }
                        }
                        // An empty token throws IllegalArgumentException out of this callback, so
                        // neither a flow nor a toast follows.
                        if (TextUtils.isEmpty(str)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.c = str;
                        zzbg.zzc((s4.j_2) paramsBuilder.b, "ProductDetails is required for constructing ProductDetailsParams.");
                        s4.d_2 productParams = new s4.d_2(paramsBuilder);
                        ob.e0_2 flowBuilder = new ob.e0_2(16, false);
                        flowBuilder.c = new b8.z_2(18);
                        // The list is a mutable copy of a one-item list, so the flow carries
                        // exactly one product params object.
                        List singletonList = Collections.singletonList(productParams);
                        flowBuilder.b = new ArrayList(singletonList);
                        billingHandler.billingClient.b(this.activity, flowBuilder.f());
                        return;
                    }
                    Toast.makeText(context, "Purchase Item not Found", 0).show();
                    return;
                }
                // The toast text is " Error " followed by the result's c, leading space included.
                Toast.makeText(context, " Error " + billingResult.c, 0).show();
                return;
            default:
                // One-time product: launch the billing flow without an offer token
                if (billingResult.a == 0) {
                    List products2 = (List) response.b;
                    if (products2 != null && !products2.isEmpty()) {
                        s4.j_2 productDetails2 = (s4.j_2) products2.get(0);
                        // Built the same way as in mode 0, except that no offer token is looked up
                        // or required. c therefore keeps only the value copied from a().b, when
                        // that value is non-null.
                        ob.e0_2 paramsBuilder2 = new ob.e0_2(17, false);
                        paramsBuilder2.b = productDetails2;
                        if (productDetails2.a() != null) {
                            String str3 = productDetails2.a().b;
                            if (str3 != null) {
                                paramsBuilder2.c = str3;
                            }
                        }
                        zzbg.zzc((s4.j_2) paramsBuilder2.b, "ProductDetails is required for constructing ProductDetailsParams.");
                        s4.d_2 productParams2 = new s4.d_2(paramsBuilder2);
                        ob.e0_2 flowBuilder2 = new ob.e0_2(16, false);
                        flowBuilder2.c = new b8.z_2(18);
                        List singletonList2 = Collections.singletonList(productParams2);
                        flowBuilder2.b = new ArrayList(singletonList2);
                        b8.f1_2 f = flowBuilder2.f();
                        billingHandler.billingClient.b(this.activity, f);
                        return;
                    }
                    Toast.makeText(context, "Purchase Item not Found", 0).show();
                    return;
                }
                Toast.makeText(context, " Error " + billingResult.c, 0).show();
                return;
        }
    }
}
