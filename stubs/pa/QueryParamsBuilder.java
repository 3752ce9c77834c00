// Stand-in for Play Billing's QueryPurchasesParams.Builder.
package pa;

public class QueryParamsBuilder {
    public String productType;

    public Params build() {
        return new Params(productType);
    }

    /** QueryPurchasesParams (the stand-in store owns nothing of any product type). */
    public static class Params {
        public Params(String productType) {
        }
    }
}
