/*
 * Lock-based counterpart of x_2: both operations hold futureState's monitor, one decrementing b
 * and returning the new value, the other setting a only while it is null.
 */
package com.google.common.util.concurrent;

import java.util.Set;

public final class y_2 extends t7.f_2 {
    public final int l(e0_2 futureState) {
        synchronized (futureState) {
            return --futureState.b;
        }
    }

    public final void g(e0_2 futureState, Set set) {
        synchronized (futureState) {
            if (futureState.a == null) {
                futureState.a = set;
            }
        }
    }
}
