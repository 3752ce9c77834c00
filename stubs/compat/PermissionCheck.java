// Stand-in: another name of AndroidX Core's ContextCompat (checkSelf = checkSelfPermission).
package compat;

import android.content.Context;

public class PermissionCheck extends androidx.core.content.ContextCompat {
    public static int checkSelf(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
