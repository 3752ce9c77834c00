/*
 * Tests for the custom module tool check four things: three typed thresholds rebuild the gauge's
 * bands, bad input keeps the old bands, foot-candle mode converts the thresholds, and the compass
 * listener follows pause and resume. The type helper fills all three inputs and then taps the
 * action button. That tap is what triggers a rebuild, so every band check comes after a call to
 * it.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import com.ekn.gruzer.gaugelibrary.Range;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomModuleToolTest {

    private CustomModuleTool open() {
        return ProRoute.tool(CustomModuleTool.class, pro -> pro.proCustomModuleButton).get();
    }

    /**
     * All three fields are set before the click because the click reads them together. A field
     * that is not set keeps the text from an earlier call.
     */
    private static void type(CustomModuleTool tool, String first, String second, String third) {
        tool.binding.firstValueInput.setText(first);
        tool.binding.secondValueInput.setText(second);
        tool.binding.thirdValueInput.setText(third);
        tool.binding.actionButton.performClick();
    }

    @Test
    public void typedThresholdsRebuildTheBandsAndTheReadingShowsAgainstThem() {
        CustomModuleTool tool = open();
        type(tool, "100", "200", "400");
        List<Range> ranges = tool.binding.gauge.getRanges();
        // The empty range the code adds first, then red, amber and green; the old bands are gone.
        assertEquals(4, ranges.size());
        assertEquals(100, ranges.get(1).b, 0);
        assertEquals(200, ranges.get(2).b, 0);
        assertEquals(400, ranges.get(3).b, 0);

        Screens.sendLux(250);
        assertEquals("250", tool.binding.luxValue.getText().toString());
        // 250 lies between 200 and 400, inside the last band, which the tool labels High.
        assertEquals("High", tool.binding.ratingLabel.getText().toString());
    }

    @Test
    public void anEmptyOrInvalidThresholdKeepsTheBandsAndAsksForAllThree() {
        CustomModuleTool tool = open();
        type(tool, "100", "", "400");
        // The empty second field stops the rebuild and shows only this toast.
        assertEquals("Enter all 3 values", ShadowToast.getTextOfLatestToast());
        type(tool, "100", "abc", "400");
        // A non-numeric field also leaves the bands alone: the last band's upper bound is still
        // the 500 the tool opened with.
        assertEquals(500, tool.binding.gauge.getRanges().get(3).b, 0);
    }

    @Test
    public void footCandleBandsUseTheLuxToFootCandleFactor() {
        // Metric 1 is stored before open() so that the tool starts in foot-candle mode.
        org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("photometer_preferences", 0).edit().putInt("metric", 1).commit();
        CustomModuleTool tool = open();
        type(tool, "107.64", "215.28", "538.2");
        // Each typed value is divided by about 10.764 lux per foot-candle, so 107.64 gives 10 and
        // 538.2 gives 50, within 1e-4.
        assertEquals(10, tool.binding.gauge.getRanges().get(1).b, 1e-4);
        assertEquals(50, tool.binding.gauge.getRanges().get(3).b, 1e-4);
        assertEquals(tool.getString(R.string.solar_module_x_side_human), tool.binding.unitLabel.getText().toString());
    }

    @Test
    public void pausingStopsTheCompassAndResumingStartsItAgain() {
        Sensor accelerometer = Screens.addAccelerometer();
        ActivityController<CustomModuleTool> controller = ProRoute.tool(CustomModuleTool.class, pro -> pro.proCustomModuleButton);
        // The listener is read once, before the pause, so the same object is checked both after
        // the pause and after the resume.
        SensorEventListener compass = controller.get().solarModule.sensorListener;
        controller.pause();
        assertFalse(shadowOf(Screens.sensorManager()).hasListener(compass, accelerometer));
        controller.resume();
        assertTrue(shadowOf(Screens.sensorManager()).hasListener(compass, accelerometer));
    }
}
