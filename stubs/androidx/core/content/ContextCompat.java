// Stand-in for AndroidX Core's ContextCompat: forwards to the platform.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import java.util.concurrent.Executor;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int resId) {
        return context.getColor(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /**
     * Calls an API 28 method directly; ContextCompat falls back on older devices.
     */
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
