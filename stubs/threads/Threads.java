// Stand-in for CameraX's Threads (named by app/callbacks/MultiCallback.kt).
package threads;

import android.os.Looper;

public class Threads {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
