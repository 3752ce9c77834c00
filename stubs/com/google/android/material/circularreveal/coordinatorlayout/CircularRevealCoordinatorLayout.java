// Stand-in for Material's CircularRevealCoordinatorLayout: a CoordinatorLayout.
package com.google.android.material.circularreveal.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;

public class CircularRevealCoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CircularRevealCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
