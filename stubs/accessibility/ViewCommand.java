// Stand-in for AndroidX Core's AccessibilityViewCommand (named by app/callbacks/MultiCallback.kt).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View child);
}
