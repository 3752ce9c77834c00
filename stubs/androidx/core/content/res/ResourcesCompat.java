// Stand-in for AndroidX Core's ResourcesCompat: forwards to the platform.
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourcesCompat {
    public static Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
        return resources.getDrawable(resId, theme);
    }
}
