// Stand-in for gRPC's client stream: its method, GET switch and state.
package transport;

public class OutboundStream {
    public Method method;
    public boolean useGet;
    public final StreamState state = new StreamState();

    /** MethodDescriptor. */
    public static class Method {
        public Object fullMethodName;
    }
}
