// Stand-in for gRPC's client stream transport state.
package transport;

public class StreamState {
    public final Object lock = new Object();

    public static void streamReady(StreamState state, Object headers, String path) {
    }
}
