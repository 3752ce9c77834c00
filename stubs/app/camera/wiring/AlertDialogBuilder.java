// Stand-in: AndroidX AppCompat's AlertDialog.Builder under another name, whose parameters are
// collected in an alert.AlertParams.
package app.camera.wiring;

import android.content.Context;

import alert.AlertParams;

public class AlertDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public final Object params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new AlertParams(context);
    }

    @Override
    public androidx.appcompat.app.AlertDialog show() {
        AlertParams p = (AlertParams) params;
        if (p.title != null) setTitle(p.title);
        if (p.view != null) setView(p.view);
        return super.show();
    }
}
