/*
 * Combines a listenable future c, which supplies the result, completion and cancellation state,
 * and listeners, with a scheduled future d, which supplies the delay and ordering. Cancelling goes
 * to c first and reaches d only when c accepted it.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class x0_2 extends p0.n_2 implements ScheduledFuture, ListenableFuture, Future {
    public final t_2 c;
    public final ScheduledFuture d;

    public x0_2(t_2 listenableFuture, ScheduledFuture scheduledFuture) {
        super(15);
        this.c = listenableFuture;
        this.d = scheduledFuture;
    }

    @Override
    public final Object m() {
        // Hands back c, the future that carries the result.
        return this.c;
    }

    public final boolean F(boolean z) {
        return this.c.cancel(z);
    }

    /**
     * If c was already done or cancelled, F returns false and d is left untouched; otherwise both
     * get the same interrupt flag.
     */
    public final boolean cancel(boolean z) {
        boolean cancelled = F(z);
        if (cancelled) {
            this.d.cancel(z);
        }
        return cancelled;
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering among Delayed objects follows d's remaining delay.
        return this.d.compareTo((Delayed) obj);
    }

    public final Object get() throws InterruptedException, ExecutionException {
        return this.c.get();
    }

    public final long getDelay(TimeUnit timeUnit) {
        return this.d.getDelay(timeUnit);
    }

    public final boolean isCancelled() {
        return this.c.isCancelled();
    }

    public final boolean isDone() {
        return this.c.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.c.addListener(runnable, executor);
    }

    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.c.get(j, timeUnit);
    }
}
