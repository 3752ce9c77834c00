// Stand-in for AndroidX Activity's ActivityResultLauncher: s0 is launch.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public class c_2 {
    private final Activity activity;
    private final int requestCode;

    public c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /** launch. */
    public void s0(Intent intent) {
        // Unlike AndroidX, this skips the result registry and the contract.
        activity.startActivityForResult(intent, requestCode);
    }
}
