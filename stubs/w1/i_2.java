// Stand-in: AndroidX Core's ResourcesCompat.getDrawable under another name.
package w1;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class i_2 {
    public static Drawable a(Resources resources, int resId, Resources.Theme theme) {
        return resources.getDrawable(resId, theme);
    }
}
