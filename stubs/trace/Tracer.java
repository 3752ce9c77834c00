// Stand-in for gRPC's PerfMark tracer: there is nothing to trace here.
package trace;

public final class Tracer {
    public static final Object noopTask = new Object();

    public static void start() {
    }
}
