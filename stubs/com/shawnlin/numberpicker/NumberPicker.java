// Stand-in for the number-picker view: the platform NumberPicker.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The range comes from the layout's np_min and np_max attributes.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("np_max".equals(attrs.getAttributeName(i))) setMaxValue(attrs.getAttributeIntValue(i, 0));
            if ("np_min".equals(attrs.getAttributeName(i))) setMinValue(attrs.getAttributeIntValue(i, 0));
        }
    }

    /** Tells the listener each new value. */
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener((picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    /** The number picker's value-change listener. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }
}
