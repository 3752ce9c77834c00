// Stand-in for Material's MaterialAlertDialogBuilder: the AlertDialog builder with a theme argument.
package t8;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends androidx.appcompat.app.AlertDialog.Builder {
    /**
     * The theme argument is ignored here, unlike Material, which applies that theme.
     */
    public b_2(Context context, int theme) {
        super(context);
    }

    /** setPositiveButton. */
    public b_2 u(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setTitle. */
    public b_2 v(int resId) {
        setTitle(resId);
        return this;
    }

    /** setPositiveButton. */
    public b_2 t(int resId, DialogInterface.OnClickListener listener) {
        setPositiveButton(resId, listener);
        return this;
    }

    /** show. */
    public androidx.appcompat.app.AlertDialog n() {
        return show();
    }
}
