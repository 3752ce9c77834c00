// Stand-in for Google Mobile Ads' AdRequest.
package b6;

public class g_2 {
    public g_2(ec.c_2 builder) {
    }
}
