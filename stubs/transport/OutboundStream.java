// Stand-in for gRPC's client stream: its method, GET switch and state.
package transport;

public class OutboundStream {
    public final Method method;
    public boolean useGet;
    public final StreamState state = new StreamState();

    public OutboundStream(String fullMethodName) {
        this.method = new Method(fullMethodName);
    }

    /** MethodDescriptor. */
    public static class Method {
        public final Object fullMethodName;

        public Method(Object fullMethodName) {
            this.fullMethodName = fullMethodName;
        }
    }
}
