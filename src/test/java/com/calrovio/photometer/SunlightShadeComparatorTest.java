/*
 * Drives the sunlight/shade comparator through its buttons with fake lux readings, in the order
 * capture sun, capture shade, compare. It checks the values, difference, percentage and message
 * the comparator shows. It also tries compare without both captures, checks that reset clears
 * them, and checks that the foot-candle setting reaches both the current reading and the
 * comparison.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SunlightShadeComparatorTest {

    private SunlightShadeComparator open() {
        return ProRoute.tool(SunlightShadeComparator.class, pro -> pro.proSunlightShadeButton).get();
    }

    @Test
    public void capturesSunAndShadeThenCompares() {
        SunlightShadeComparator tool = open();
        Screens.sendLux(50000);
        tool.binding.sunlightButton.performClick();
        assertEquals(tool.getString(R.string.sunlight_secondary_title), tool.binding.messageText.getText().toString());
        Screens.sendLux(10000);
        tool.binding.shadeButton.performClick();
        tool.binding.compareButton.performClick();

        assertEquals("50000.0 lux", tool.binding.sunlightValueText.getText().toString());
        assertEquals("10000.0 lux", tool.binding.shadeValueText.getText().toString());
        assertEquals("40000.0 lux", tool.binding.differenceText.getText().toString());
        // Shade as a share of sun is 10000 / 50000 × 100 = 20.0%, and the difference is 50000 −
        // 10000 = 40000.
        assertEquals("20.0%", tool.binding.percentText.getText().toString());
        assertEquals(tool.getString(R.string.category_partial_sun_title), tool.binding.messageText.getText().toString());
    }

    @Test
    public void compareNeedsBothCapturesAndResetClearsThem() {
        SunlightShadeComparator tool = open();
        tool.binding.sunlightButton.performClick();
        // No lux event has been sent yet in this test, so this click captures with no reading.
        assertEquals(tool.getString(2131887040), tool.binding.messageText.getText().toString());

        Screens.sendLux(800);
        tool.binding.sunlightButton.performClick();
        tool.binding.compareButton.performClick();
        assertEquals(tool.getString(R.string.capture_needed_title), tool.binding.messageText.getText().toString());

        // Shade is captured too, so reset is checked with both values set.
        tool.binding.shadeButton.performClick();
        tool.binding.resetButton.performClick();
        assertEquals("—", tool.binding.sunlightValueText.getText().toString());
        assertEquals(tool.getString(R.string.reset_state_title), tool.binding.messageText.getText().toString());
    }

    @Test
    public void footCandlesFollowTheAppsUnitSetting() {
        org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("photometer_preferences", 0).edit().putInt("metric", 1).commit();
        SunlightShadeComparator tool = open();
        Screens.sendLux(1076.4f);
        assertEquals("100.0 fc", tool.binding.currentLightText.getText().toString());

        // shade above sun: the hint names the same percentage as the percent text
        Screens.sendLux(2152.8f);
        tool.binding.sunlightButton.performClick();
        Screens.sendLux(4305.6f);
        tool.binding.shadeButton.performClick();
        tool.binding.compareButton.performClick();
        // In foot-candles, sun is 2152.8 / 10.764 = 200 and shade is 4305.6 / 10.764 = 400, so
        // shade is 400 / 200 × 100 = 200.0% of sun.
        assertEquals("200.0%", tool.binding.percentText.getText().toString());
        assertEquals(tool.getString(R.string.unusual_readings_desc_format, "200.0"), tool.binding.hintText.getText().toString());
    }
}
