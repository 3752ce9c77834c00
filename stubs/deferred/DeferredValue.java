// Stand-in for Firebase components' Deferred: hands its value to handlers once available.
package deferred;

public class DeferredValue {
    private Object value;
    private final java.util.List<handlers.DeferredHandler> handlers = new java.util.ArrayList<>();

    public synchronized void whenAvailable(handlers.DeferredHandler handler) {
        if (value != null) handler.handle(value); else handlers.add(handler);
    }
}
