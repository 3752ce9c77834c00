// Stand-in for the analytics client: its service and worker thread (named by app/callbacks/MultiCallback.kt).
package analytics;

import android.os.Handler;
import android.os.Looper;

public class AnalyticsClient {
    public AnalyticsService service;
    private final Handler worker = new Handler(Looper.getMainLooper());

    public Handler worker() {
        return worker;
    }
}
