// Stand-in for Google Mobile Ads' AdRequest.Builder.
package ec;

public class c_2 {
    public c_2(int kind) {
    }
}
