// Stand-in for Play Billing's BillingFlowParams.
package b8;

import java.util.List;

public class f1_2 {
    public final List productDetailsParams;
    public final Object subscriptionUpdate;

    public f1_2(List productDetailsParams, Object subscriptionUpdate) {
        this.productDetailsParams = productDetailsParams;
        this.subscriptionUpdate = subscriptionUpdate;
    }
}
