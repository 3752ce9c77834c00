// Stand-in for AndroidX AppCompat's AlertController.AlertParams: what a dialog builder collects.
package g;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b_2 {
    /** Title. */
    public CharSequence e;
    /** Message. */
    public CharSequence g;
    /** Custom view. */
    public View o;
    public int icon;
    public CharSequence positiveText, negativeText;
    public DialogInterface.OnClickListener positiveListener, negativeListener;

    public b_2(Context context) {
    }
}
