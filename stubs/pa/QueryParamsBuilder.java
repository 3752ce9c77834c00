// Stand-in for Play Billing's QueryPurchasesParams.Builder.
package pa;

public class QueryParamsBuilder {
    public String productType;

    public Params build() {
        return new Params(productType);
    }

    /** QueryPurchasesParams: the product type to list. */
    public static class Params {
        public final String productType;

        public Params(String productType) {
            this.productType = productType;
        }
    }
}
