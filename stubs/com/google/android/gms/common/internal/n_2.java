// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (a = product id,
// b = product type).
package com.google.android.gms.common.internal;

public class n_2 {
    public String a;
    public String b;

    public s4.ProductQueryItem a() {
        return new s4.ProductQueryItem(a, b);
    }
}
