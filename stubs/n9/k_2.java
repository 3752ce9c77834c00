// Stand-in for Play Core's connection to the store's review service: requests run on its handler.
package n9;

import android.os.Handler;
import android.os.Looper;

public class k_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The handler requests are posted to. */
    public Handler a() {
        return handler;
    }
}
