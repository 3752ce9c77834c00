/*
 * Home-screen widget provider whose state lives in three static flags shared by onUpdate and
 * onReceive. onUpdate redraws every instance from those flags and attaches three buttons that
 * broadcast custom actions back to this class. onReceive toggles the matching flag, pushes the
 * changed text or colors to all instances with a partial update, and starts, stops or restarts
 * WidgetService, passing the unit flag as the "lux" extra. Being plain statics, the flags start as
 * false again in a new process.
 */
package com.calrovio.photometer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public class AppWidget extends AppWidgetProvider {

    /**
     * True while the widget has started WidgetService; it picks the refresh button label and
     * decides whether a unit change must restart the service.
     */
    public static boolean refreshing = false;
    public static boolean invertedColors = false;
    public static boolean footcandleUnits = false;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            // Get the layout for the App Widget and attach on-click listeners
            // to the buttons
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
            // Only the non-default states are written; with all flags false, the layout's own text
            // and colors are left in place.
            if (refreshing) {
                views.setTextViewText(R.id.refreshButtonWidget, "Stop");
            }
            if (footcandleUnits) {
                views.setTextViewText(R.id.lux_text, "Fc");
            }
            if (invertedColors) {
                views.setInt(
                        R.id.widget_background,
                        "setBackgroundColor",
                        ContextCompat.getColor(context, R.color.white)
                );
                views.setTextColor(R.id.lux_text, ContextCompat.getColor(context, R.color.widget_bg));
                views.setTextColor(R.id.widget_value, ContextCompat.getColor(context, R.color.widget_bg));
            }

            Intent refreshIntent = new Intent(context, AppWidget.class);
            refreshIntent.setAction("com.calrovio.photometer.REFRESH_ACTION");
            // All three PendingIntents use request code 0 but carry different actions, so the
            // platform keeps them as distinct intents instead of one replacing another.
            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    refreshIntent,
                    PendingIntent.FLAG_IMMUTABLE
            );
            views.setOnClickPendingIntent(R.id.refreshButtonWidget, refreshPendingIntent);

            Intent metricIntent = new Intent(context, AppWidget.class);
            metricIntent.setAction("com.calrovio.photometer.METRIC_ACTION");
            PendingIntent metricPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    metricIntent,
                    PendingIntent.FLAG_IMMUTABLE
            );
            views.setOnClickPendingIntent(R.id.metricButton, metricPendingIntent);

            Intent backgroundColorIntent = new Intent(context, AppWidget.class);
            backgroundColorIntent.setAction("com.calrovio.photometer.BACKGROUND_ACTION");
            PendingIntent backgroundColorPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    backgroundColorIntent,
                    PendingIntent.FLAG_IMMUTABLE
            );
            views.setOnClickPendingIntent(R.id.backgroundColor, backgroundColorPendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance of this widget is added.
        Toast.makeText(context, R.string.widget_warning, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled; any action other than the three custom ones matches no case below.
        super.onReceive(context, intent);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        ComponentName thisWidget = new ComponentName(context, AppWidget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        if (Objects.equals(intent.getAction(), "com.calrovio.photometer.REFRESH_ACTION")) {
            Intent serviceIntent = new Intent(context, WidgetService.class);
            // The same intent serves both branches: stopService matches it by component, and
            // startService delivers the current unit flag.
            serviceIntent.putExtra("lux", footcandleUnits);
            if (refreshing) {
                views.setTextViewText(R.id.refreshButtonWidget, "Start");
                refreshing = false;
                context.stopService(serviceIntent);
            } else {
                views.setTextViewText(R.id.refreshButtonWidget, "Stop");
                refreshing = true;
                context.startService(serviceIntent);
            }
            // Applies only the changed label to every instance of this provider, leaving the other
            // views and click handlers as set by onUpdate.
            manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(thisWidget), views);
            return;
        }
        switch (intent.getAction()) {
            case "com.calrovio.photometer.METRIC_ACTION" -> {
                Intent serviceIntent = new Intent(context, WidgetService.class);
                if (footcandleUnits) {
                    footcandleUnits = false;
                    views.setTextViewText(R.id.lux_text, "Lx");
                } else {
                    footcandleUnits = true;
                    views.setTextViewText(R.id.lux_text, "Fc");
                }
                manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(thisWidget), views);
                // A running service is stopped and started again with the new unit and "restart"
                // set; the one-second sleep runs inside onReceive, so the broadcast finishes only
                // after it. A stopped service only gets the new unit at its next start.
                if (refreshing) {
                    serviceIntent.putExtra("lux", footcandleUnits);
                    serviceIntent.putExtra("restart", true);
                    context.stopService(serviceIntent);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    context.startService(serviceIntent);
                }
                return;
            }
            // Swaps between a widget_bg background with white text and a white background with
            // widget_bg text, the same pair onUpdate applies when invertedColors is set.
            case "com.calrovio.photometer.BACKGROUND_ACTION" -> {
                if (invertedColors) {
                    invertedColors = false;
                    views.setInt(
                            R.id.widget_background,
                            "setBackgroundColor",
                            ContextCompat.getColor(context, R.color.widget_bg)
                    );
                    views.setTextColor(R.id.lux_text, ContextCompat.getColor(context, R.color.white));
                    views.setTextColor(R.id.widget_value, ContextCompat.getColor(context, R.color.white));
                } else {
                    invertedColors = true;
                    views.setInt(
                            R.id.widget_background,
                            "setBackgroundColor",
                            ContextCompat.getColor(context, R.color.white)
                    );
                    views.setTextColor(R.id.lux_text, ContextCompat.getColor(context, R.color.widget_bg));
                    views.setTextColor(R.id.widget_value, ContextCompat.getColor(context, R.color.widget_bg));
                }
                manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(thisWidget), views);
            }
        }
    }
}
