// Stand-in: another name of Material's Snackbar (com.google.android.material.snackbar.Snackbar).
package h9;

import android.view.View;
import android.widget.Toast;

public class m_2 extends com.google.android.material.snackbar.Snackbar {
    private m_2(Toast toast) {
        super(toast);
    }

    /** make. */
    public static m_2 f(View view, CharSequence text, int duration) {
        return new m_2(toast(view, text, duration));
    }

    /** show. */
    public void g() {
        show();
    }
}
