// Stand-in for Firebase's Deferred: a value that may come later (named by app/callbacks/MultiCallback.kt).
package deferred;

public class Deferred {
    private final java.util.List<Runnable> waiting = new java.util.ArrayList<>();
    private boolean available;

    public synchronized void whenAvailable(Runnable callback) {
        if (available) callback.run();
        else waiting.add(callback);
    }
}
