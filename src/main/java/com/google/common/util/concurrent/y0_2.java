/*
 * Future that runs a wrapped task; if the task throws, the throwable is recorded as this future's
 * failure and then rethrown to the caller of run.
 */
package com.google.common.util.concurrent;

public final class y0_2 extends m_2 implements Runnable {
    public final Runnable a;

    public y0_2(Runnable runnable) {
        super();
        // Fails at once with a NullPointerException on a null task.
        runnable.getClass();
        this.a = runnable;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + this.a + "]";
    }

    public final void run() {
        try {
            this.a.run();
        } catch (Throwable e) {
            setException(e);
            throw e;
        }
    }
}
