// Stand-in: AndroidX AppCompat's AlertDialog.Builder under another name.
package b0;

import android.content.Context;
import android.content.DialogInterface;

public class f_2 extends androidx.appcompat.app.AlertDialog.Builder {
    public f_2(Context context) {
        super(context);
    }

    /** create. */
    public g.f_2 c() {
        return (g.f_2) create();
    }

    /** setTitle. */
    public f_2 m(int resId) {
        setTitle(resId);
        return this;
    }

    /** setIcon, with the icon folded in. */
    public f_2 g() {
        setIcon(android.R.drawable.ic_dialog_info);
        return this;
    }

    /** setMessage. */
    public f_2 h(int resId) {
        setMessage(resId);
        return this;
    }

    /** setPositiveButton. */
    public f_2 k(int resId, DialogInterface.OnClickListener listener) {
        setPositiveButton(resId, listener);
        return this;
    }

    /** setNegativeButton. */
    public f_2 i(int resId, DialogInterface.OnClickListener listener) {
        setNegativeButton(resId, listener);
        return this;
    }

    /** setPositiveButton. */
    public f_2 l(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton. */
    public f_2 j(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** show. */
    public g.f_2 n() {
        return (g.f_2) show();
    }
}
