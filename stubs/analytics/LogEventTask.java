// Stand-in for the analytics client's task that logs one event (named by app/callbacks/MultiCallback.kt).
package analytics;

import android.os.Bundle;
import android.util.Log;

public class LogEventTask implements Runnable {
    public final String appId, name;
    public final Bundle params;

    public LogEventTask(Object client, String appId, String name, Bundle params) {
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.d("Analytics", appId + ": " + name + " " + params);
    }
}
