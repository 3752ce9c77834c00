// Stand-in for Firebase's ExecutorsRegistrar: a the background executor, c the lite one, each made
// on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
    public static final Supplier<ExecutorService> a = once(4);
    public static final Supplier<ExecutorService> c = once(1);

    private static Supplier<ExecutorService> once(int threads) {
        return new Supplier<ExecutorService>() {
            private ExecutorService executor;

            @Override
            public synchronized ExecutorService get() {
                if (executor == null) executor = Executors.newFixedThreadPool(threads);
                return executor;
            }
        };
    }
}
