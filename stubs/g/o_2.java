// Stand-in for AndroidX AppCompat's AppCompatDelegate: b is the default night mode (-100 unset,
// 1 no, 2 yes), which m sets. Activities open in its UI mode, and the ones created and not yet
// destroyed are recreated in it when it changes.
package g;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class o_2 {
    public static int b = -100;
    private static final List<Activity> active = new CopyOnWriteArrayList<>();
    private static Application application;

    /** setDefaultNightMode. */
    public static void m(int mode) {
        if (b == mode) return;
        b = mode;
        for (Activity activity : active) {
            int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            int wanted = nightMode(activity.getApplicationContext());
            if (night != wanted) activity.recreate();
        }
    }

    /** The night bits of the mode in force: the application's own when unset. */
    static int nightMode(Context context) {
        if (b == 1) return Configuration.UI_MODE_NIGHT_NO;
        if (b == 2) return Configuration.UI_MODE_NIGHT_YES;
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /** The configuration an activity's base context is overridden with, or null when unset. */
    public static Configuration override(Context base) {
        if (b != 1 && b != 2) return null;
        Configuration config = new Configuration();
        config.fontScale = 0;
        config.uiMode = nightMode(base);
        return config;
    }

    /** Tracks an activity from onCreate; those of an earlier application (process) are dropped. */
    public static void created(Activity activity) {
        if (activity.getApplication() != application) {
            active.clear();
            application = activity.getApplication();
        }
        active.add(activity);
    }

    public static void destroyed(Activity activity) {
        active.remove(activity);
    }
}
