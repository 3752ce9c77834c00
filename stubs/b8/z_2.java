// Stand-in for Play Billing's SubscriptionUpdateParams builder.
package b8;

public class z_2 {
    public z_2(int kind) {
    }
}
