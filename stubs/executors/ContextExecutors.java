// Stand-in for AndroidX Core's ContextCompat.getMainExecutor.
package executors;

public final class ContextExecutors {
    public static java.util.concurrent.Executor mainExecutor(android.content.Context context) {
        return androidx.core.content.ContextCompat.getMainExecutor(context);
    }
}
