// Stand-in for AndroidX AppCompat's AlertDialog: the platform AlertDialog, with a Builder that
// keeps its parameters in g.b_2 (AlertController.AlertParams) and a controller g.e.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog, unlike AppCompat, whose AlertDialog extends AppCompatDialog
 * and takes its look from the AppCompat theme.
 */
public class AlertDialog extends android.app.AlertDialog {
    /** The controller (AlertController). */
    public final g.e f = new g.e(this);

    protected AlertDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (f.e != null) setMessage(f.e);
        super.show();
    }

    public static class Builder {
        /** The parameters (AlertController.AlertParams). */
        public final Object c;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            this.c = new g.b_2(context);
        }

        private g.b_2 params() {
            return (g.b_2) c;
        }

        public Builder setTitle(int resId) {
            params().e = context.getText(resId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params().e = title;
            return this;
        }

        public Builder setMessage(int resId) {
            params().g = context.getText(resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params().g = message;
            return this;
        }

        public Builder setIcon(int resId) {
            params().icon = resId;
            return this;
        }

        public Builder setView(android.view.View view) {
            params().o = view;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(resId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params().positiveText = text;
            params().positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(resId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params().negativeText = text;
            params().negativeListener = listener;
            return this;
        }

        /**
         * Only the title, message, icon, view and positive and negative buttons reach the dialog;
         * AppCompat's create hands every builder parameter to its AlertParams.apply.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            g.b_2 p = params();
            if (p.e != null) dialog.setTitle(p.e);
            if (p.g != null) dialog.f.e = p.g;
            if (p.icon != 0) dialog.f.d(p.icon);
            if (p.o != null) dialog.setView(p.o);
            if (p.positiveText != null) dialog.f.c(BUTTON_POSITIVE, p.positiveText, p.positiveListener);
            if (p.negativeText != null) dialog.f.c(BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
