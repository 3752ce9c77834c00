// Stand-in for Play Billing's QueryProductDetailsParams.Product.
package s4;

/**
 * Id and type; both must match a catalogue row.
 */
public class ProductQueryItem {
    public final String productId;
    public final String productType;

    public ProductQueryItem(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
