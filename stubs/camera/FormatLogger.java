// Stand-in for Firestore's Logger: a formatted message at a level.
package camera;

public final class FormatLogger {
    public static void log(int level, String tag, String format, Object... args) {
        android.util.Log.println(level <= 1 ? android.util.Log.DEBUG : android.util.Log.WARN, tag, String.format(format, args));
    }
}
