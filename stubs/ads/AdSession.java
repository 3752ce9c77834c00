// Stand-in for the ads SDK's session, whose tracker times ad events (named by app/callbacks/MultiCallback.kt).
package ads;

import android.util.Log;

public class AdSession {
    public final Tracker tracker = new Tracker();

    public static class Tracker {
        public void zzd(int event, long elapsedMillis) {
            Log.d("AdSession", "event " + event + " after " + elapsedMillis + " ms");
        }

        public void zze(int event, long elapsedMillis, String detail) {
            Log.d("AdSession", "event " + event + " after " + elapsedMillis + " ms: " + detail);
        }
    }
}
