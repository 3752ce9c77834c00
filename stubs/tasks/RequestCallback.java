// Stand-in for the gRPC/HTTP request callback (merged name).
package tasks;

public interface RequestCallback {
    void onRequestResult(String url, int code, Throwable error, byte[] body, java.util.Map<String, String> headers);
}
