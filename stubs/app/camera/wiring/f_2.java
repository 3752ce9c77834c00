// Stand-in: AndroidX AppCompat's AlertDialog.Builder under another name (the work is in b0.f_2).
package app.camera.wiring;

import android.content.Context;

public class f_2 extends b0.f_2 {
    public f_2(Context context) {
        super(context);
    }
}
