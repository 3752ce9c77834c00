// Stand-in for AndroidX Core's HandlerCompat (named by app/callbacks/MultiCallback.kt).
package handlers;

import android.os.Handler;
import android.os.Looper;

public class Handlers {
    public static Handler forLooper(Looper looper) {
        return new Handler(looper);
    }
}
