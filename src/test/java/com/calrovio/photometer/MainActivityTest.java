/*
 * Checks the main screen's core behaviour: live lux on the gauge and unit texts, calibration
 * offset and multiplier, foot-candle mode, hold, pausing and resuming the compass listener, the
 * dialog shown without a light sensor, and the live chart. The start helper adds a simulated light
 * sensor before building the activity, so setup finds a sensor; the other test classes use it as
 * their entry point. The no-sensor test builds the activity without it to reach the other branch.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import com.github.mikephil.charting.data.ChartData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen starts with live lux, hold, the no-sensor branch and the live chart. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app's first screen on a device with a light sensor; the other tests start from it too. */
    static MainActivity start() {
        // Without this call the activity takes the no-sensor branch, with its dialog and disabled
        // start button.
        Screens.addLightSensor();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void liveLuxShowsInGaugeAndTextsWithCalibration() {
        MainActivity activity = start();
        Screens.sendLux(250);
        assertEquals(250f, activity.binding.gauge.speed, 0.01f);
        // 250 lux divided by about 10.764 lux per foot-candle is 23.226, shown as "23.23 fc".
        assertEquals("23.23 fc", activity.binding.convertedValueText.getText().toString());
        assertEquals(activity.getString(2131886644), activity.binding.unitText.getText().toString());

        // With offset 10 and multiplier 200, 1200 lux shows as 2420 on the gauge: (1200 + 10) × 2
        // = 2420, so the offset is added first and 200 acts as a factor of 2.
        activity.prefs.edit().putBoolean("CALIBRATED_MODE", true).putInt("CALIBRATION_VAL", 10)
                .putBoolean("CALIBRATED_MODE_MULTIPLIER", true).putInt("CALIBRATION_VAL_MULTIPLIER", 200).apply();
        Screens.sendLux(1200);
        assertEquals(2420f, activity.binding.gauge.speed, 0.01f);
    }

    @Test
    public void pausingStopsTheCompassAndResumingStartsItAgain() {
        Sensor accelerometer = Screens.addAccelerometer();
        Screens.addLightSensor();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The compass listener is taken from the activity so the shadow sensor manager can be
        // asked whether it is registered for the accelerometer.
        SensorEventListener compass = controller.get().photometer.compassCallback;
        controller.pause();
        assertFalse(shadowOf(Screens.sensorManager()).hasListener(compass, accelerometer));
        controller.resume();
        assertTrue(shadowOf(Screens.sensorManager()).hasListener(compass, accelerometer));
    }

    @Test
    public void footCandleModeShowsFootCandlesOnTheGauge() {
        RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", Context.MODE_PRIVATE)
                .edit().putInt("metric", 1).apply();
        MainActivity activity = start();
        Screens.sendLux(1076.4f);
        // 1076.4 lux shows as 100 fc on the gauge, while the converted text gives the lux value
        // with two decimals.
        assertEquals(100f, activity.binding.gauge.speed, 0.01f);
        assertEquals("1076.40 lx", activity.binding.convertedValueText.getText().toString());
        assertEquals(activity.getString(2131886436), activity.binding.unitText.getText().toString());
    }

    @Test
    public void holdFreezesTheValueUntilPressedAgain() {
        MainActivity activity = start();
        Screens.sendLux(250);
        // Hold keeps the gauge at 250 while a 1200 reading arrives; pressing it again lets the
        // next reading through.
        activity.binding.holdButton.performClick();
        Screens.sendLux(1200);
        assertEquals(250f, activity.binding.gauge.speed, 0.01f);
        activity.binding.holdButton.performClick();
        Screens.sendLux(1200);
        assertEquals(1200f, activity.binding.gauge.speed, 0.01f);
    }

    @Test
    public void withoutLightSensorTheDialogShowsAndStartIsDisabled() {
        // Built without Screens.addLightSensor, so the no-sensor branch runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.binding.startButton.isEnabled());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith(" 5.10.10.2"));
    }

    @Test
    public void chartGainsAPointEachSecondAndResetClearsIt() throws Exception {
        MainActivity activity = start();
        Screens.sendLux(300);
        // points taken before the reading arrived hold 0 lx, so wait for one that holds it
        Screens.waitFor(() -> {
            ChartData chart = activity.lineChart.getData();
            return chart.getEntryCount() >= 2 && chart.getDataSetByIndex(0).o.get(chart.getEntryCount() - 1).y == 300f;
        });
        ChartData data = activity.lineChart.getData();
        assertTrue(data.getEntryCount() >= 2);
        assertEquals(300f, data.getDataSetByIndex(0).o.get(data.getEntryCount() - 1).y, 0.01f);

        // sixthButton clears the chart, leaving zero entries.
        activity.binding.sixthButton.performClick();
        data = activity.lineChart.getData();
        assertEquals(0, data.getEntryCount());
    }
}
