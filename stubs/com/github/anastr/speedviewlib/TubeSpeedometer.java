// Stand-in for the speedometer gauge: a View that keeps its value.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class TubeSpeedometer extends android.view.View {
    public TubeSpeedometer(Context context) {
        super(context);
    }

    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
