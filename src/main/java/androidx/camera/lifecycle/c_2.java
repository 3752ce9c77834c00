/*
 * A Transform whose branch is fixed by a, with the three untyped fields cast differently per
 * branch, so the constructor arguments must match the chosen selector. Selector 0 opens a camera
 * from settings and a context wrapper, then passes its Void input through. Any other selector
 * treats the input as a completion cause: it cancels or fails a DeferredResult, or on success
 * hands the deferred value to a callback and completes the result with n_2.a.
 */
package androidx.camera.lifecycle;

import camera.CameraOpener;
import app.camera.DispatchFunction;

import android.content.Context;

import cameraimpl.CameraSettings;

import contextutil.ContextAccess;

import deferred.DeferredResult;
import deferred.DeferredValue;

import functions.Transform;

import java.util.concurrent.CancellationException;

import md.n_2;

public final class c_2 implements Transform {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public c_2(Object owner, Object completer, Object context, int switchId) {
        this.a = switchId;
        this.b = owner;
        this.c = completer;
        this.d = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                CameraOpener opener = (CameraOpener) this.b;
                CameraSettings settings = (CameraSettings) this.c;
                Context context = (Context) this.d;
                Void value = (Void) obj;
                // The open call runs for its effect only; the incoming Void value is returned
                // unchanged.
                opener.open(settings, ContextAccess.from(context));
                return value;
            default:
                DeferredValue deferred = (DeferredValue) this.b;
                DeferredResult result = (DeferredResult) this.c;
                DispatchFunction onValue = (DispatchFunction) this.d;
                Throwable error = (Throwable) obj;
                n_2 unit = n_2.a;
                // A null cause means the deferred finished normally, so getCompleted is read only
                // on that path.
                if (error != null) {
                    // Cancellation propagates as a cancellation instead of being recorded as an
                    // ordinary failure.
                    if (error instanceof CancellationException) {
                        result.cancel((CancellationException) error);
                    } else {
                        result.fail(error);
                    }
                } else {
                    // The callback runs before the result completes, so anything waiting on the
                    // result sees its effects.
                    onValue.invoke(deferred.getCompleted());
                    result.complete(unit);
                }
                return unit;
        }
    }
}
