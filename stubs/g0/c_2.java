// Stand-in: AndroidX's ViewBindings.findChildViewById under another name.
package g0;

import android.view.View;

public class c_2 extends androidx.viewbinding.ViewBindings {
    public static <T extends View> T l(View root, int id) {
        return findChildViewById(root, id);
    }
}
