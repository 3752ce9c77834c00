// Stand-in: AndroidX Core's ContextCompat.getColor under another name.
package u1;

import android.content.Context;

public class b_2 {
    public static int a(Context context, int resId) {
        return androidx.core.content.ContextCompat.getColor(context, resId);
    }
}
