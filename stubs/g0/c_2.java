// Stand-in: AndroidX's ViewBindings.findChildViewById under another name.
package g0;

import android.view.View;

public class c_2 {
    public static <T extends View> T l(View root, int id) {
        return root.findViewById(id);
    }
}
