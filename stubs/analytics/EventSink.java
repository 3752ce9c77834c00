// Stand-in for the analytics event sink (named by app/callbacks/MultiCallback.kt).
package analytics;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String origin, String name, Bundle params);
}
