// Stand-in: AndroidX Core's ContextCompat.getDrawable under another name.
package u1;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
