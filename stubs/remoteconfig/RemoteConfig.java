// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under its other name: fc.c_2 does
// the work (no server, every flag reads false).
package remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class RemoteConfig extends fc.c_2 {
    private static final RemoteConfig instance = new RemoteConfig();

    public final Executor executor = c;

    public static RemoteConfig getInstance() {
        return instance;
    }

    public Task<Boolean> refresh() {
        return d();
    }

    public boolean getBoolean(String key) {
        return a(key);
    }
}
