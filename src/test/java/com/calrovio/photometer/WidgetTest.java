/*
 * Builds a home-screen widget through the shadow AppWidgetManager and clicks its start, unit and
 * colour buttons. It checks the static flags on AppWidget and the service intents each click
 * sends. A WidgetService built from the first intent is fed lux readings to check the value it
 * keeps, then restarted with the unit intent. onUpdate re-renders the widget, whose view is then
 * fetched again.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The home-screen widget and the service that feeds it the reading. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /** The widget's statics start false in a new process; the app's classes stay loaded between tests. */
    @Before
    public void freshProcess() {
        AppWidget.refreshing = false;
        AppWidget.invertedColors = false;
        AppWidget.footcandleUnits = false;
    }

    @Test
    public void startsStopsSwitchesUnitSwapsColoursAndShowsTheReading() {
        Screens.addLightSensor();
        Application app = RuntimeEnvironment.getApplication();
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);

        widget.findViewById(R.id.refreshButtonWidget).performClick();
        // Each click is followed by idling the main looper before its effects are read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppWidget.refreshing);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WidgetService.class.getName(), start.getComponent().getClassName());
        // The first start intent carries false for the lux extra. After the unit switch, the
        // restart intent carries true.
        assertFalse(start.getBooleanExtra("lux", true));

        WidgetService service = Robolectric.buildService(WidgetService.class, start).create().startCommand(0, 1).get();
        Screens.sendLux(250.2f);
        assertEquals(251, service.lastLux);

        widget.findViewById(R.id.metricButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppWidget.footcandleUnits);
        Intent restart = shadowOf(app).getNextStartedService();
        assertTrue(restart.getBooleanExtra("lux", false));
        service.onStartCommand(restart, 0, 2);
        Screens.sendLux(500);
        // 250.2 lux is kept as 251 and, after the switch, 500 lux as 47. Since 500 / 10.764 is
        // about 46.45, both expected values are the reading rounded up.
        assertEquals(47, service.lastLux);

        widget.findViewById(R.id.backgroundColor).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppWidget.invertedColors);

        new AppWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[] {id});
        // The view is fetched again after onUpdate so the assertions read what it rendered.
        widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        assertEquals("Stop", ((TextView) widget.findViewById(R.id.refreshButtonWidget)).getText().toString());
        assertEquals("Fc", ((TextView) widget.findViewById(R.id.lux_text)).getText().toString());

        widget.findViewById(R.id.refreshButtonWidget).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(AppWidget.refreshing);
        // A second click on the same button turns refreshing off and stops the service.
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
