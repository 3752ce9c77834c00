// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder.
package s4;

public class d_2 {
    public d_2(ob.e0_2 builder) {
    }
}
