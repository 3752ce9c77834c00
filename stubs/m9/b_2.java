// Stand-in for Play Core's ReviewInfo implementation: a the confirmation intent, b set when no
// dialog is to be shown.
package m9;

import android.app.PendingIntent;

public class b_2 extends a_2 {
    public final PendingIntent a;
    public final boolean b;

    public b_2(PendingIntent confirmation, boolean noDialog) {
        this.a = confirmation;
        this.b = noDialog;
    }
}
