/*
 * Opens the solar-intensity tool through the Pro route, with an accelerometer and a magnetometer
 * added to the shadow sensor manager. It then feeds the tool fake light, accelerometer and
 * magnetic events and reads the bound views. The first test checks the lux reading and its derived
 * intensity, the heading and tilt, that pausing stops sensor updates, and that reset empties the
 * chart. The second test checks the foot-candle display. open() sets the controller field and
 * tearDown pauses it, so every test must call open() first.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.github.mikephil.charting.data.ChartData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SolarIntensityToolTest {
    private ActivityController<SolarIntensityTool> controller;

    @After
    public void tearDown() {
        controller.pause();
    }

    private SolarIntensityTool open() {
        SensorManager manager = Screens.sensorManager();
        // Both sensors are added before the tool is built, so they exist when the tool registers
        // its listeners.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        controller = ProRoute.tool(SolarIntensityTool.class, pro -> pro.proSolarIntensityButton);
        return controller.get();
    }

    private static void send(int type, float... values) {
        SensorManager manager = Screens.sensorManager();
        Sensor sensor = manager.getDefaultSensor(type);
        // The listener list is copied first, so a listener that registers or unregisters during
        // dispatch does not change the list being iterated. Only listeners registered for this
        // sensor receive the event.
        for (SensorEventListener listener : new ArrayList<>(shadowOf(manager).getListeners())) {
            if (shadowOf(manager).hasListener(listener, sensor)) {
                listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
            }
        }
    }

    @Test
    public void luxSolarIntensityCompassTiltAndChart() throws Exception {
        SolarIntensityTool tool = open();
        Screens.sendLux(1000);
        assertEquals("1000", tool.binding.luxText.getText().toString());
        assertEquals("7.90", tool.binding.solarIntensityText.getText().toString());
        assertEquals(tool.getString(2131887111), tool.binding.unitText.getText().toString());

        // Tilted 30° about its short axis, with magnetic north to its right: it points west.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 4.905f, 8.496f);
        send(Sensor.TYPE_MAGNETIC_FIELD, 30f, -20f, -34.64f);
        assertEquals("270 W", tool.binding.azimuthText.getText().toString());
        // The accelerometer values are 9.81·sin30° on y and 9.81·cos30° on z, which is why the
        // tilt reads 30.
        assertEquals("30", tool.binding.tiltText.getText().toString());
        // Paused, the compass hears no sensor; resumed, a phone lying flat reads 0.
        controller.pause();
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        assertEquals("30", tool.binding.tiltText.getText().toString());
        controller.resume();
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        assertEquals("0", tool.binding.tiltText.getText().toString());

        // The chart fills asynchronously, so the test waits for a first entry. Reset is then
        // checked on the same ChartData object captured here, whose data sets must end up empty.
        Screens.waitFor(() -> ((ChartData) tool.chart.getData()).getEntryCount() > 0);
        ChartData data = tool.chart.getData();
        assertTrue(data.getEntryCount() > 0);
        tool.binding.resetButton.performClick();
        assertEquals(0, data.dataSets.size());
    }

    @Test
    public void footCandlesShowTheConvertedReading() {
        RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", 0)
                .edit().putInt("metric", 1).commit();
        SolarIntensityTool tool = open();
        // At 10.764 lux per foot-candle, 1076.4 lux is 100 foot-candles, shown as "100".
        Screens.sendLux(1076.4f);
        assertEquals("100", tool.binding.luxText.getText().toString());
        assertEquals(tool.getString(2131886435), tool.binding.unitText.getText().toString());
    }
}
