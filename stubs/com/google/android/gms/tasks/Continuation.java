// Stand-in for Play services' Continuation (named by app/callbacks/MultiCallback.kt).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
