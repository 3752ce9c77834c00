// Stand-in for AndroidX Core's NotificationCompat.Builder: e title, f text, q the notification being
// built (its icon), b the actions, o the foreground-service behaviour; a() builds it.
package s1;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public class n_2 {
    private final Context context;
    private final String channelId;
    public CharSequence e;
    public CharSequence f;
    public final Notification q = new Notification();
    public final ArrayList<i_2> b = new ArrayList<>();
    public int o;
    private int flags;

    public n_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** limitCharSequenceLength: at most 5120 characters. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** setFlag(flag, true). */
    public void c(int flag) {
        flags |= flag;
    }

    /** build. */
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(e).setContentText(f).setSmallIcon(q.icon)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setForegroundServiceBehavior(o);
        for (i_2 action : b) {
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        return builder.build();
    }
}
