// Stand-in for the analytics service: its log, scheduler, storage and config (named by app/callbacks/MultiCallback.kt).
package analytics;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class AnalyticsService {
    public final LogSet log = new LogSet();
    public final Scheduler scheduler = new Scheduler();
    public final Storage storage = new Storage();
    public final Config config = new Config();
    public boolean recordingDisabled;

    public static void ensureInitialized(Object part) {
        if (part == null) throw new IllegalStateException("Component not created");
    }

    public static void ensureCreated(Object part) {
        if (part == null) throw new IllegalStateException("Component not created");
    }

    public boolean isRecordingDisabled() {
        return recordingDisabled;
    }

    public static class LogSet {
        public final LogWriter verbose = new LogWriter(Log.VERBOSE), debug = new LogWriter(Log.DEBUG),
                info = new LogWriter(Log.INFO), warning = new LogWriter(Log.WARN),
                serviceWarning = new LogWriter(Log.WARN), internalWarning = new LogWriter(Log.WARN),
                error = new LogWriter(Log.ERROR), serviceError = new LogWriter(Log.ERROR),
                internalError = new LogWriter(Log.ERROR);
    }

    public static class Scheduler {
        public final Looper looper = Looper.getMainLooper();

        public void checkOnThread() {
            if (Looper.myLooper() != looper) throw new IllegalStateException("Not on the scheduler thread");
        }
    }

    public static class Storage {
        public final AtomicReference<String> storedUrl = new AtomicReference<>();
        public final AtomicLong storedUrlTime = new AtomicLong();
    }

    public static class Config {
        public long getLong(String appId, AnalyticsFlags flag) {
            return flag.defaultValue;
        }
    }
}
