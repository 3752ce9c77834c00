// Stand-in for Play services' OnCanceledListener (named by app/callbacks/MultiCallback.kt).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
