// Stand-in for Firebase components' Deferred.DeferredHandler: fills its owner's AtomicReference target.
package handlers;

public class DeferredHandler {
    public final java.util.concurrent.atomic.AtomicReference<Object> received = new java.util.concurrent.atomic.AtomicReference<>();

    public DeferredHandler(Object owner, int kind) {
    }

    public void handle(Object value) {
        received.set(value);
    }
}
