// Stand-in: Material's MaterialAlertDialogBuilder under another name, with a setter whose argument
// is folded in.
package dialog;

import android.content.Context;

public class DialogBuilder extends t8.b_2 {
    public DialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    /** setIcon, with the icon folded in. */
    public DialogBuilder prepare() {
        setIcon(android.R.drawable.ic_dialog_info);
        return this;
    }
}
