// Stand-in: AndroidX Core's ContextCompat and ActivityCompat under another name.
package s1;

import android.app.Activity;
import android.content.Context;
import java.util.concurrent.Executor;

public class e extends androidx.core.app.ActivityCompat {
    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /** requestPermissions. */
    public static void i(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    /** getMainExecutor. */
    public static Executor b(Context context) {
        return getMainExecutor(context);
    }
}
