// Stand-in for Play Billing's PendingPurchasesParams (a merged class under this name).
package app.util;

public class BillingConfig {
    public BillingConfig(int kind) {
    }
}
