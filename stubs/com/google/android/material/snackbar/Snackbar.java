// Stand-in for Material's Snackbar: the message shows as a toast (LENGTH_LONG is 0).
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final Toast toast;

    protected Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(toast(view, text, duration));
    }

    protected static Toast toast(View view, CharSequence text, int duration) {
        // Custom millisecond durations give a short toast here; Snackbar honours them.
        return Toast.makeText(view.getContext(), text, duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void show() {
        toast.show();
    }
}
