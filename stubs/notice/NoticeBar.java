// Stand-in: another name of Material's Snackbar (com.google.android.material.snackbar.Snackbar).
package notice;

import android.widget.Toast;

public class NoticeBar extends com.google.android.material.snackbar.Snackbar {
    private NoticeBar(Toast toast) {
        super(toast);
    }
}
