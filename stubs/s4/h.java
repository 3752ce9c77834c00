// Stand-in for Play Billing's PricingPhase: a = formatted price.
package s4;

public class h {
    public final String a;

    public h(String a) {
        this.a = a;
    }
}
