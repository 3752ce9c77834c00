// Stand-in: another name of AndroidX AppCompat's AlertDialog.
package g;

import android.content.Context;

public class f_2 extends androidx.appcompat.app.AlertDialog {
    public f_2(Context context) {
        super(context);
    }
}
