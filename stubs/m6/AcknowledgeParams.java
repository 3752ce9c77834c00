// Stand-in for Play Billing's AcknowledgePurchaseParams.
package m6;

public class AcknowledgeParams {
    public String purchaseToken;
}
