// Stand-in for Play Billing's ProductDetailsResponseListener.
package s4;

public interface k_2 {
    void a(e billingResult, ob.e0_2 response);
}
