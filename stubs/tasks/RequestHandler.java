// Stand-in for the gRPC/HTTP request handler that takes a response.
package tasks;

public class RequestHandler {
    public void handleResponse(String url, int code, Throwable error, byte[] body, java.util.Map<String, String> headers) {
    }
}
