// Stand-in for Play Billing's BillingFlowParams.
package b8;

import java.util.List;

public class f1_2 {
    public f1_2(List productDetailsParams, Object subscriptionUpdate) {
    }
}
