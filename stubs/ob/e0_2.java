// Stand-in for a merged Play Billing class: with kind 17 the ProductDetailsParams builder
// (b = product details, c = offer token), with kind 16 the BillingFlowParams builder
// (b = list of product params, c = subscription update params), otherwise a product details
// query result (b = list of product details).
package ob;

public class e0_2 {
    public Object b;
    public Object c;

    public e0_2(int kind, boolean unused) {
    }

    public b8.f1_2 f() {
        return new b8.f1_2((java.util.List) b, c);
    }
}
