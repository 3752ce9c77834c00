// Stand-in for AndroidX Core's NotificationCompat.Action: an icon, a title and the intent it sends.
package s1;

import android.app.PendingIntent;

public class i_2 {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public i_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
