// Stand-in for AndroidX's ViewBindings: finds a view by id below a root view.
package androidx.viewbinding;

import android.view.View;

public class ViewBindings {
    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
