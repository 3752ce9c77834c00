// Stand-in for Material's TextInputLayout: a LinearLayout.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputLayout extends android.widget.LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The hint shows in the text field inside. */
    public void setHint(CharSequence hint) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.EditText) {
                ((android.widget.EditText) getChildAt(i)).setHint(hint);
            }
        }
    }
}
