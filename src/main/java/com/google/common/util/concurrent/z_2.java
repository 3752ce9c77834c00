/*
 * Holds a volatile set a and a counter b, and on class load picks the helper c that updates them:
 * the field-updater version x_2, or the synchronized y_2 if those updaters cannot be created.
 */
package com.google.common.util.concurrent;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class z_2 extends m_2 {
    public static final u0_2 d = new u0_2(z_2.class);
    public static final t7.f_2 c;
    public volatile Set a;
    public volatile int b;

    static {
        t7.f_2 helper;
        Throwable failure;
        try {
            // newUpdater throws if a field is missing, not volatile or not accessible; the catch
            // then falls back to y_2, and the failure is logged at SEVERE once c is assigned.
            helper = new x_2(AtomicReferenceFieldUpdater.newUpdater(z_2.class, Set.class, "a"), AtomicIntegerFieldUpdater.newUpdater(z_2.class, "b"));
            failure = null;
        } catch (Throwable e) {
            failure = e;
            helper = new y_2();
        }
        c = helper;
        if (failure != null) {
            d.a().log(Level.SEVERE, "SafeAtomicHelper is broken!", failure);
        }
    }
}
