/*
 * Keeps home-screen widgets showing the live light reading from a foreground service. onCreate
 * posts an ongoing low-importance notification with a Stop action and registers for the default
 * light sensor. onStartCommand reads the unit choice from each start intent, or stops on the Stop
 * action. onSensorChanged converts each reading and pushes it to every AppWidget instance only
 * when the shown integer changes, and onDestroy unregisters the sensor.
 */
package com.calrovio.photometer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class WidgetService extends Service implements SensorEventListener {

    public SensorManager sensorManager;
    public boolean useFootcandles;
    /**
     * -1 is below any value a nonnegative reading can give, so the first reading is always pushed.
     */
    public int lastLux = -1;
    private static final String CHANNEL_ID = "Photometer_Service_Channel";

    @Override
    public final void onCreate() {
        super.onCreate();

        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Photometer Sensor", NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            nm.createNotificationChannel(channel);
        }

        Intent stopIntent = new Intent(this, WidgetService.class);
        stopIntent.setAction("STOP_PHOTOMETER_SERVICE");
        // The Stop action sends an intent back to this same service, where onStartCommand handles
        // it.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle("Photometer is monitoring LUX");
        builder.setContentText("Photometer active");
        builder.setSmallIcon(R.drawable.qr_shape);
        builder.setOngoing(true);
        NotificationCompat.Action stopAction = new NotificationCompat.Action(android.R.drawable.ic_menu_close_clear_cancel, "Stop", stopPendingIntent);
        builder.addAction(stopAction);
        builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);

        Notification notification = builder.build();

        // Q is API 29, and from there the foreground start goes through a0.z_2.s; earlier versions
        // call startForeground with notification id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            a0.z_2.s(this, notification);
        } else {
            startForeground(1, notification);
        }

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                // Without a light sensor there is nothing to show, so the service stops itself at
                // once.
                stopSelf();
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("STOP_PHOTOMETER_SERVICE".equals(intent.getAction())) {
                stopSelf();
                return START_NOT_STICKY;
            }
            // A true value for the boolean extra named lux turns on footcandle mode. A null
            // intent, as START_STICKY restarts deliver, leaves the current value as it is.
            useFootcandles = intent.getBooleanExtra("lux", false);
        }
        return START_STICKY;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float val = event.values[0];
        // Footcandles divide lux by 10.768 and round up, so 500 lux gives 46.43, shown as 47. In
        // lux mode 500.2 shows as 501, and anything above 99999 is capped there.
        int newLux = useFootcandles ? (int) Math.ceil(val / 10.768f) : (int) Math.ceil(val);
        if (newLux > 99999) newLux = 99999;

        // Only update the widget if the value actually changes
        if (newLux != lastLux) {
            lastLux = newLux;
            RemoteViews views = new RemoteViews(getPackageName(), R.layout.app_widget);
            views.setTextViewText(R.id.widget_value, String.valueOf(newLux));

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            // Updates all placed instances of AppWidget in one call, keeping their buttons.
            ComponentName thisWidget = new ComponentName(this, AppWidget.class);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), views);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only while started.
        return null;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onDestroy() {
        if (sensorManager != null) {
            // Unregistering here stops sensor callbacks once the service is destroyed.
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }
}
