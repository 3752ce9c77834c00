// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package p3;

import java.util.ArrayList;
import java.util.List;

public class ProductQueryBuilder {
    private List<s4.ProductQueryItem> productList = new ArrayList<>();

    public ProductQueryBuilder(int kind, boolean unused) {
    }

    public ProductQueryBuilder setProductList(List<s4.ProductQueryItem> productList) {
        this.productList = new ArrayList<>(productList);
        return this;
    }

    /**
     * Checks nothing; Play Billing's builder rejects empty or mixed-type lists.
     */
    public app.image.ImageDispatcher build() {
        return new app.image.ImageDispatcher(productList);
    }
}
