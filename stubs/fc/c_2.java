// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: there is no server, so fetching
// activates nothing and every flag reads its default, false.
package fc;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class c_2 {
    private static final c_2 instance = new c_2();

    /** The executor settings are applied on. */
    public final Executor c = Runnable::run;
    final Map<String, String> active = new HashMap<>();
    h settings = new h();

    /** getInstance. */
    public static c_2 b() {
        return instance;
    }

    /** fetchAndActivate: true when new values were activated. */
    public Task<Boolean> d() {
        return Tasks.forResult(false);
    }

    /** getBoolean. */
    public boolean a(String key) {
        String value = active.get(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }
}
