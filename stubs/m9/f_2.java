// Stand-in for Play Core's ReviewManager implementation: a is the store's review service, null
// when the Play Store app is not installed; b the package name.
package m9;

import android.content.Context;
import android.content.pm.PackageManager;

public class f_2 {
    public static final ad.c_2 c = new ad.c_2("ReviewService");

    public final n9.k_2 a;
    public final String b;
    final Context context;

    public f_2(Context context) {
        this.context = context;
        this.b = context.getPackageName();
        n9.k_2 service;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            service = new n9.k_2();
        } catch (PackageManager.NameNotFoundException e) {
            service = null;
        }
        this.a = service;
    }
}
