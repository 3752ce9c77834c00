// Stand-in for AndroidX Core's NotificationCompat: its Builder (title, text, small icon, ongoing,
// actions, foreground-service behaviour) and Action (an icon, a title and the intent it sends).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public class NotificationCompat {
    public static final int FOREGROUND_SERVICE_IMMEDIATE = 1;

    public static class Action {
        public final int icon;
        public final CharSequence title;
        public final PendingIntent actionIntent;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = title;
            this.actionIntent = intent;
        }
    }

    public static class Builder {
        private final Context context;
        private final String channelId;
        private CharSequence contentTitle;
        private CharSequence contentText;
        private final Notification notification = new Notification();
        private final ArrayList<Action> actions = new ArrayList<>();
        private int fgsDeferBehavior;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /** At most 5120 characters. */
        private static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = limitCharSequenceLength(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            if (ongoing) notification.flags |= Notification.FLAG_ONGOING_EVENT;
            else notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
            return this;
        }

        public Builder addAction(Action action) {
            if (action != null) actions.add(action);
            return this;
        }

        public Builder setForegroundServiceBehavior(int behavior) {
            fgsDeferBehavior = behavior;
            return this;
        }

        /**
         * Calls Notification.Builder(Context, String), which needs API 26, and
         * setForegroundServiceBehavior, which needs API 31, with no version check;
         * NotificationCompat checks the API level before each.
         */
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setContentTitle(contentTitle).setContentText(contentText).setSmallIcon(notification.icon)
                    .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setForegroundServiceBehavior(fgsDeferBehavior);
            for (Action action : actions) {
                builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, action.icon), action.title, action.actionIntent).build());
            }
            return builder.build();
        }
    }
}
