// Stand-in for Play Billing's QueryProductDetailsParams (a merged class under this name).
package app.image;

import java.util.List;

public class ImageDispatcher {
    public final List<s4.ProductQueryItem> productList;

    public ImageDispatcher(List<s4.ProductQueryItem> productList) {
        this.productList = productList;
    }
}
