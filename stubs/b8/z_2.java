// Stand-in for Play Billing's SubscriptionUpdateParams builder.
package b8;

public class z_2 {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }
}
