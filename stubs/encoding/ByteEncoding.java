// Stand-in for gRPC's BaseEncoding (base64, URL-safe).
package encoding;

public class ByteEncoding {
    public static final ByteEncoding instance = new ByteEncoding();

    public String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }
}
