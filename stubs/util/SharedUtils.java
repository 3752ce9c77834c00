// Stand-in for small shared helpers: an atomic state holder, the main-thread check.
package util;

public final class SharedUtils {
    public static atomic.AtomicState atomicOf(Object value) {
        return new atomic.AtomicState(value);
    }

    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }
}
