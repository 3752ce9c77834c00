// Stand-in for Google Mobile Ads' AdRequest.Builder internals: test devices and network extras.
package clients;

public class AdRequestBuilder {
    public final java.util.HashSet<String> testDeviceIds = new java.util.HashSet<>();
    public final android.os.Bundle extras = new android.os.Bundle();
}
