// Stand-in for AndroidX AppCompat's AlertController: sets the icon, message and buttons of its
// dialog.
package g;

import android.content.DialogInterface;
import android.widget.TextView;

public class e {
    private final android.app.AlertDialog dialog;
    /** The message, applied when the dialog is shown. */
    public CharSequence e;
    /** The message view; null until the dialog is shown. */
    public TextView w;

    public e(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** setIcon. */
    public void d(int resId) {
        dialog.setIcon(resId);
    }

    /** setButton. */
    public void c(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(which, text, listener);
    }
}
