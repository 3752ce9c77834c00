// Stand-in for a task that calls back its owner (named by app/callbacks/MultiCallback.kt).
package tasks;

public class CallbackTask implements Runnable {
    public final Object owner;
    public final int kind;

    public CallbackTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
