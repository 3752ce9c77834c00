// Stand-in for Material's SwipeDismissBehavior (named by app/callbacks/MultiCallback.kt).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** The listener told of a dismiss. */
    public OnDismissListener b;
    /** The swipe direction: 0 start to end, 1 end to start, 2 both. */
    public int d = 2;

    /** canSwipeDismissView. */
    public boolean s(View view) {
        return true;
    }
}
