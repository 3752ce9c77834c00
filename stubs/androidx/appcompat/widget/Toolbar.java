// Stand-in for AndroidX AppCompat's Toolbar: the platform Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The back gesture would collapse an expanded action view; this toolbar shows none. */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }

    /** The menu host: c holds the menu providers asked first about a selected item. */
    public final MenuHost F0 = new MenuHost();
    /** The menu item click listener. */
    public Object H0;

    /** isOverflowMenuShowing. */
    public boolean o() {
        return isOverflowMenuShowing();
    }

    /** MenuHostHelper. */
    public static class MenuHost {
        public final java.util.concurrent.CopyOnWriteArrayList<Object> c = new java.util.concurrent.CopyOnWriteArrayList<>();
    }
}
