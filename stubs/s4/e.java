// Stand-in for Play Billing's BillingResult under its other name (a = code, c = debug message).
package s4;

public class e extends BillingOutcome {
    public final int a;
    public final String c;

    public e(int a, String c) {
        super(a, c);
        this.a = a;
        this.c = c;
    }
}
