/*
 * Drives the exposure meter that a buyer reaches through Pro, feeding readings with
 * Screens.sendLux and reading the bound views. Calibration and the unit choice live in the
 * "photometer_preferences" file that prefs opens. open idles the main looper so the light-source
 * spinner's first selection is applied before any reading. The tests cover aperture priority with
 * calibration, ISO and aperture steps, shutter priority and its restore on a new visit, freeze,
 * manual EV, the shared text and the gray-card help.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exposure meter, opened from Pro as a paid user. */
@RunWith(RobolectricTestRunner.class)
public class PhotographyToolTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", Context.MODE_PRIVATE);
    }

    private static PhotographyTool open() {
        PhotographyTool tool = ProRoute.tool(PhotographyTool.class, pro -> pro.proPhotographyButton).get();
        // the light-source spinner reports position 0 (ISO 80) at its first layout
        shadowOf(Looper.getMainLooper()).idle();
        return tool;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void suggestsTheShutterForTheCalibratedLightIsoAndAperture() {
        // Both the offset and the percentage multiplier are switched on. Every EV shown in this
        // file matches log2(lux / 2.5): 2560 lx gives 1024 and EV 10, and 40 lx later gives 16 and
        // EV 4.
        prefs().edit().putBoolean("CALIBRATED_MODE", true).putInt("CALIBRATION_VAL", 30)
                .putBoolean("CALIBRATED_MODE_MULTIPLIER", true).putInt("CALIBRATION_VAL_MULTIPLIER", 200).commit();
        PhotographyTool tool = open();
        Screens.sendLux(1250f); // (1250 + 30) x 200 % = 2560 lx = EV 10
        assertEquals("EV  10.00", text(tool.binding.infoText));
        assertEquals("LUX  2560", text(tool.binding.bottomText));
        assertEquals("80", text(tool.binding.isoText));
        assertEquals("2.0", text(tool.binding.centerText));
        // At f/2.0 the shutter matches N² · 100 / (ISO · 2^EV). Here that is 4 · 100 / (80 · 1024)
        // = 1/204.8, shown as 1/204, and at ISO 400 the same formula gives exactly 1/1024.
        assertEquals("1/204 s", text(tool.binding.switchLabel));

        tool.binding.lightSourceSpinner.setSelection(1); // daylight: ISO 320
        // The spinner reports its selection through the main looper, so the looper must idle
        // before the ISO changes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("320", text(tool.binding.isoText));
        assertEquals("1/815 s", text(tool.binding.switchLabel));
        tool.binding.isoUpButton.performClick();
        assertEquals("400", text(tool.binding.isoText));
        assertEquals("1/1024 s", text(tool.binding.switchLabel));
        tool.binding.isoFastDownButton.performClick();
        assertEquals("125", text(tool.binding.isoText));

        tool.binding.incidentDownButton.performClick(); // one eighth of a stop up: f/2.1
        assertEquals("2.1", text(tool.binding.centerText));
        tool.binding.incidentUpButton.performClick();
        tool.binding.incidentUpButton.performClick();
        assertEquals("1.92", text(tool.binding.centerText));
        assertEquals(15f, prefs().getFloat("levell", 0f), 0f);

        // The unit is read at each reading, so it takes effect at the next sendLux: 1076.4 /
        // 10.764 = 100 foot-candles.
        prefs().edit().putInt("metric", 1).commit();
        Screens.sendLux(1076.4f);
        assertEquals("FootCandles  100.00", text(tool.binding.bottomText));
    }

    @Test
    public void shutterPriorityGivesTheApertureAndKeepsTheChosenShutter() {
        PhotographyTool tool = open();
        Screens.sendLux(2560f); // EV 10, ISO 80
        // The metering switch moves to shutter priority. The spot buttons replace the incident
        // ones and the aperture becomes the computed value.
        tool.binding.meteringSwitch.performClick();
        assertEquals(View.VISIBLE, tool.binding.spotUpButton.getVisibility());
        assertEquals(View.INVISIBLE, tool.binding.incidentUpButton.getVisibility());
        assertEquals("28.5", text(tool.binding.centerText)); // 1 s: N = 2^(9.67 / 2)
        tool.binding.spotUpButton.performClick(); // one step shorter: 1/2 s
        assertEquals("1/2 s", text(tool.binding.switchLabel));
        assertEquals("20.2", text(tool.binding.centerText)); // N = sqrt(0.5 x 2^9.67)

        // a new visit restores the shutter chosen before
        PhotographyTool again = Robolectric.buildActivity(PhotographyTool.class).setup().get();
        // This visit is built directly rather than through Pro, yet it shows 1/2 s again, so the
        // chosen shutter is kept outside the activity instance.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.sendLux(2560f);
        again.binding.meteringSwitch.performClick();
        assertEquals("1/2 s", text(again.binding.switchLabel));
        assertEquals("20.2", text(again.binding.centerText));

        // freeze holds the reading until it is released
        again.binding.meteringSwitch.performClick();
        // While frozen, a 40 lx reading leaves EV 10. After the second click the same reading
        // gives log2(40 / 2.5) = 4.
        again.binding.centerButton.performClick();
        assertEquals("UNFREEZE", text(again.binding.centerButton));
        Screens.sendLux(40f);
        assertEquals("EV  10.00", text(again.binding.infoText));
        again.binding.centerButton.performClick();
        Screens.sendLux(40f);
        assertEquals("EV  4.00", text(again.binding.infoText));
    }

    @Test
    public void manualEvSharingAndTheGrayCardHelp() {
        PhotographyTool tool = open();
        tool.binding.solarToggleButton.performClick(); // manual EV
        assertEquals(View.VISIBLE, tool.binding.bottomCard.getVisibility());
        Screens.sendLux(5000f);
        assertEquals("EV  1.00", text(tool.binding.infoText));
        // The picker's listener is called directly with the new value 7. In manual mode the EV
        // follows the picker and ignores the 5000 lx reading.
        shadowOf(tool.binding.picker).getOnValueChangeListener().onValueChange(tool.binding.picker, 1, 7);
        assertEquals("EV  7.00", text(tool.binding.infoText));
        tool.binding.solarActionButton.performClick(); // automatic EV again
        Screens.sendLux(2560f);
        assertEquals("EV  10.00", text(tool.binding.infoText));

        tool.binding.shareButton.performClick();
        Intent chooser = shadowOf(tool).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries the lux and its foot-candle value, 2560 / 10.764 = 237.83.
        assertTrue(shared, shared.contains("2560.00 lx - 237.83 fc\n EV  10.00\n"));
        assertTrue(shared, shared.contains("\n 2.0 aperture (f-number)\n 1/204 s \n"));

        tool.binding.detailsButton.performClick();
        Intent help = shadowOf(tool).getNextStartedActivity();
        assertEquals(GrayCard.class.getName(), help.getComponent().getClassName());
        // GrayCard is built from the very intent that the details button started.
        GrayCard grayCard = Robolectric.buildActivity(GrayCard.class, help).setup().get();
        assertTrue(Screens.texts(grayCard).contains(grayCard.getString(R.string.gray_card_title)));
    }
}
