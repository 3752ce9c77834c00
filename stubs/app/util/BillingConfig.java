// Stand-in for Play Billing's PendingPurchasesParams (a merged class under this name).
package app.util;

public class BillingConfig {
    public final int kind;

    public BillingConfig(int kind) {
        this.kind = kind;
    }
}
