// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder.
package s4;

public class d_2 {
    public final j_2 productDetails;
    public final Object offerToken;

    public d_2(ob.e0_2 builder) {
        this.productDetails = (j_2) builder.b;
        this.offerToken = builder.c;
    }
}
