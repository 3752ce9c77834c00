// Stand-in for Play Core's ReviewManager: b the main-thread handler, c the client.
package ia;

import android.os.Handler;
import android.os.Looper;

public class k_2 {
    public final Handler b = new Handler(Looper.getMainLooper());
    public final Object c;

    public k_2(m9.f_2 client) {
        this.c = client;
    }
}
