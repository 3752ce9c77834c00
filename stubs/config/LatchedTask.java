// Stand-in for a task that counts its latch down once run (named by app/callbacks/MultiCallback.kt).
package config;

import java.util.concurrent.CountDownLatch;

public class LatchedTask implements Runnable {
    public final Runnable task;
    public final CountDownLatch latch;

    public LatchedTask(int kind, Runnable task, CountDownLatch latch) {
        this.task = task;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }
}
