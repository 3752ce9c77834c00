// Stand-in for Play Billing's SubscriptionOfferDetails: a = offer token, b = pricing phases.
package s4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class i_2 {
    public final String a;
    public final PricingPhases b;

    public i_2(String offerToken, String formattedPrice) {
        this.a = offerToken;
        this.b = new PricingPhases(new ArrayList<>(Collections.singletonList(new h(formattedPrice))));
    }

    /** b = the list of pricing phases. */
    public static class PricingPhases {
        public final List b;

        public PricingPhases(List b) {
            this.b = b;
        }
    }
}
