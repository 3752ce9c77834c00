// Stand-in: Material's MaterialAlertDialogBuilder under another name, with two setters whose
// argument is folded in.
package dialog;

import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder extends t8.b_2 {
    public DialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    /** setIcon, with the icon folded in. */
    public DialogBuilder prepare() {
        g();
        return this;
    }

    /** setNegativeButton, with the "No" text folded in. */
    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        setNegativeButton(android.R.string.no, listener);
        return this;
    }
}
