// Stand-in for the half-gauge view: a View that keeps its value and ranges.
package com.ekn.gruzer.gaugelibrary;

import android.content.Context;
import android.util.AttributeSet;

public class HalfGauge extends android.view.View {
    public HalfGauge(Context context) {
        super(context);
    }

    public HalfGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
