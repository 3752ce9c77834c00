// Stand-in for a task that calls back its owner (named by app/callbacks/MultiCallback.kt).
package tasks;

public class CallbackTask implements Runnable {
    public CallbackTask(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
