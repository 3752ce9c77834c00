// Stand-in for CameraX's Logger (named by app/callbacks/MultiCallback.kt).
package logging;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static boolean isLoggable(int priority, String tag) {
        return Log.isLoggable(tag, priority);
    }
}
