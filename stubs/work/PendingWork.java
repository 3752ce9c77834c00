// Stand-in for a piece of pending work (named by app/callbacks/MultiCallback.kt).
package work;

public interface PendingWork {
    void run();
}
