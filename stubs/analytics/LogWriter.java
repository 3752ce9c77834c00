// Stand-in for the analytics service's log of one level (named by app/callbacks/MultiCallback.kt).
package analytics;

import android.util.Log;

public class LogWriter {
    public final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "Analytics", message);
    }

    public void logWithArg(Object arg, String message) {
        log(message + " " + arg);
    }

    public void logWithTwoArgs(Object arg1, String message, Object arg2) {
        log(message + " " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        log(message + " " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
