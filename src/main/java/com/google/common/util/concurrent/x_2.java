/*
 * Updates a future's state through the field updaters it is given: l atomically decrements the int
 * field, and g stores a set only while the reference field is still null, so the first set stored
 * wins.
 */
package com.google.common.util.concurrent;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class x_2 extends t7.f_2 {
    public final AtomicReferenceFieldUpdater c;
    public final AtomicIntegerFieldUpdater d;

    public x_2(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        super();
        this.c = atomicReferenceFieldUpdater;
        this.d = atomicIntegerFieldUpdater;
    }

    @Override
    public final int l(e0_2 futureState) {
        // Returns the value after decrementing, e.g. 1 becomes 0, so a caller can see the count
        // reach zero.
        return this.d.decrementAndGet(futureState);
    }

    @Override
    public final void g(e0_2 futureState, Set set) {
        // Retry until the set is stored or another thread has stored one
        while (!this.c.compareAndSet(futureState, null, set) && this.c.get(futureState) == null) {
        }
    }
}
