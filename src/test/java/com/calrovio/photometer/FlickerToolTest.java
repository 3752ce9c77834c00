/*
 * Tests for the flicker meter push light events straight into the tool's sensor listener. They
 * then read the lux, percent, modulation and rate labels, which a sampling thread posts.
 * sendFlicker alternates two values with timestamps 20 ms apart, which the tool reports as 50 Hz.
 * The first test stores calibration before opening the tool. The second builds the activity
 * directly and checks that sampling still runs after a pause and resume.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.Sensor;

import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;

/** The flicker meter, opened from Pro as a paid user. */
@RunWith(RobolectricTestRunner.class)
public class FlickerToolTest {

    /** Sends readings alternating low and high, 20 ms apart (50 events a second). */
    private static void sendFlicker(FlickerTool tool, int count, float low, float high) {
        Sensor light = Screens.sensorManager().getDefaultSensor(Sensor.TYPE_LIGHT);
        // Odd i sends low and even i sends high, so a run with an even count ends on the high
        // value. Timestamps are in nanoseconds: i × 20,000,000 ns is i × 20 ms.
        for (int i = 1; i <= count; i++) {
            tool.flickerSolar.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(light)
                    .setValues(new float[] {i % 2 == 0 ? high : low}).setTimestamp(i * 20_000_000L).build());
        }
    }

    @Test
    public void showsFlickerDepthAndSensorRateOfCalibratedReadingsWithTheChart() throws Exception {
        // Calibration is stored before the tool opens. Adding 10 and then scaling by 200 / 100
        // turns 80 into (80 + 10) × 2 = 180 and 120 into 260.
        RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("CALIBRATED_MODE", true).putInt("CALIBRATION_VAL", 10)
                .putBoolean("CALIBRATED_MODE_MULTIPLIER", true).putInt("CALIBRATION_VAL_MULTIPLIER", 200).commit();
        FlickerTool tool = ProRoute.tool(FlickerTool.class, pro -> pro.proFlickerButton).get();
        // 80 and 120 lx become 180 and 260 lx: (260 - 180) / (260 + 180) = 18.2 %, depth 40 / 440
        sendFlicker(tool, 200, 80, 120);
        // the 300 ms sampling thread posts the reading to the screen
        Screens.waitFor(() -> tool.binding.luxText.getText().toString().equals("260"));
        assertEquals("260", tool.binding.luxText.getText().toString());
        assertEquals("18.2 %", tool.binding.percentText.getText().toString());
        assertEquals("0.091", tool.binding.modulationText.getText().toString());
        assertEquals("50 Hz", tool.binding.frequencyText.getText().toString());

        LineData data = tool.chart.getData();
        assertEquals("Lux", data.getDataSetByIndex(0).label);
        // The first chart point holds 260, the calibrated high value that the lux label also
        // shows.
        assertEquals(260f, data.getDataSetByIndex(0).o.get(0).y, 0f);
    }

    @Test
    public void keepsSamplingAfterAPause() throws Exception {
        // This test builds the activity directly rather than through the Pro route, so the light
        // sensor is added here first.
        Screens.addLightSensor();
        ActivityController<FlickerTool> controller = Robolectric.buildActivity(FlickerTool.class).setup();
        FlickerTool tool = controller.get();
        // Pauses and resumes before any reading is sent, so the lux label reaches 100 only if
        // sampling restarted.
        controller.pause().resume();
        sendFlicker(tool, 30, 100, 100);
        Screens.waitFor(() -> tool.binding.luxText.getText().toString().equals("100"));
        assertEquals("100", tool.binding.luxText.getText().toString());
        // Equal low and high values give no flicker.
        assertEquals("0.0 %", tool.binding.percentText.getText().toString());
        // Pauses here because this class has no tearDown.
        controller.pause();
    }
}
