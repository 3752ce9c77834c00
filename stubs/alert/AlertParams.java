// Stand-in: AndroidX AppCompat's AlertController.AlertParams under another name (title, view).
package alert;

import android.content.Context;
import android.view.View;

public class AlertParams extends g.b_2 {
    public CharSequence title;
    public View view;

    public AlertParams(Context context) {
        super(context);
    }
}
