// Stand-in for AndroidX Core's ServiceCompat.startForeground (notification id 1).
package a0;

import android.app.Notification;
import android.app.Service;

public final class z_2 {
    public static void s(Service service, Notification notification) {
        service.startForeground(1, notification);
    }
}
