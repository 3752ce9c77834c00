// Stand-in for Play Billing's ProductDetails: c = product id, h = subscription offers (subs only),
// a() = the one-time offer (inapp only, else null).
package s4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class j_2 {
    public final String c;
    public final List h;
    private final OneTimeOffer oneTimeOffer;

    public j_2(String productId, String productType, String formattedPrice) {
        this.c = productId;
        if ("subs".equals(productType)) {
            h = new ArrayList<>(Collections.singletonList(new i_2(productId + ":offer", formattedPrice)));
            oneTimeOffer = null;
        } else {
            h = null;
            oneTimeOffer = new OneTimeOffer(formattedPrice, productId + ":offer");
        }
    }

    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    /** One-time purchase offer: a = formatted price, b = offer token. */
    public static class OneTimeOffer {
        public final String a;
        public final String b;

        public OneTimeOffer(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
