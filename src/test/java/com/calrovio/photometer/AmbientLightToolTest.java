/*
 * Drives the ambient-light adaptation screen with lux readings sent at real intervals. The tests
 * check when recording starts and stops, the timed adaptation, the chart markers and their reset,
 * and the conversion to foot-candles.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.github.mikephil.charting.components.XAxis;

/** The ambient-light adaptation timer, opened from Pro as a paid user. */
@RunWith(RobolectricTestRunner.class)
public class AmbientLightToolTest {

    /** The screen times with the wall clock: a reading after a real pause. */
    private static void after(long millis, float lux) throws InterruptedException {
        // Thread.sleep holds the test thread for at least the given time, so the durations the
        // screen measures between readings are lower bounds, not exact values.
        Thread.sleep(millis);
        Screens.sendLux(lux);
    }

    @Test
    public void timesHowLongTheReadingTakesToSettleWithStartAndEndLines() throws Exception {
        // ProRoute opens the screen through the Pro menu as a paying user, and get returns the
        // created activity.
        AmbientLightTool tool = ProRoute.tool(AmbientLightTool.class, pro -> pro.proAmbientLightButton).get();
        Screens.sendLux(500f); // not recording yet
        // The 500 lux reading arrived before Start was clicked, so nothing is stored yet.
        assertEquals(0, tool.readings.size());

        ((Button) tool.findViewById(R.id.startButton)).performClick();
        after(50, 100f);
        after(50, 110f); // within 20 %: the baseline follows
        after(100, 200f); // a jump: the adaptation starts
        // 200 is far outside 20 % of the 110 baseline, so the status switches to the
        // recording_adaptation text.
        assertEquals(tool.getString(R.string.recording_adaptation), tool.statusText.getText().toString());
        after(150, 150f);
        after(150, 112f); // back within 5 % of 110
        // 112 is within 5 % of 110 (104.5 to 115.5), so the timing ends and the status reads done.
        assertEquals(tool.getString(R.string.done), tool.statusText.getText().toString());
        String took = tool.adaptationText.getText().toString();
        // Stripping every non-digit turns, for example, "Adaptation took: 312 ms" into "312".
        long millis = Long.parseLong(took.replaceAll("\\D", ""));
        // The lower bound of 300 ms is the two 150 ms sleeps between the 200 jump and the 112
        // reading; 3000 ms leaves room for a slow test machine.
        assertTrue(took, took.matches("Adaptation took: \\d+ ms") && millis >= 300 && millis < 3000);
        // The last reading, 112, is shown, and recording stops by itself once the value settles.
        assertEquals("Lux: 112", tool.luxText.getText().toString());
        assertFalse(tool.recording);

        XAxis axis = tool.chart.getXAxis();
        // The expected labels are Start and End, and the gap between their positions must equal
        // the measured milliseconds over 1000, so the chart's x positions are compared in seconds.
        assertEquals(2, axis.r.size());
        assertEquals("Start", axis.r.get(0).label);
        assertEquals("End", axis.r.get(1).label);
        assertEquals(millis / 1000f, axis.r.get(1).limit - axis.r.get(0).limit, 0.002f);
        // Five values were sent after Start (100, 110, 200, 150 and 112); the 500 sent before
        // Start is not among them.
        assertEquals(5, tool.lineDataSet.o.size());
        // The left-axis formatter appends " lx" while the lux unit is active.
        assertEquals("200 lx", tool.chart.getAxisLeft().f.getFormattedValue(200f));

        ((Button) tool.findViewById(R.id.resetButton)).performClick();
        // Reset empties the x-axis list and the data set and puts the status back to
        // waiting_for_stable_lux.
        assertEquals(0, axis.r.size());
        assertEquals(0, tool.lineDataSet.o.size());
        assertEquals(tool.getString(R.string.waiting_for_stable_lux), tool.statusText.getText().toString());
    }

    @Test
    public void footCandleModeConvertsLaterReadings() throws Exception {
        AmbientLightTool tool = ProRoute.tool(AmbientLightTool.class, pro -> pro.proAmbientLightButton).get();
        ((ToggleButton) tool.findViewById(R.id.unitToggle)).performClick();
        ((Button) tool.findViewById(R.id.startButton)).performClick();
        after(10, 1000f);
        // 1000 lux is about 92.9 foot-candles, and 93 is shown, so the value is rounded rather
        // than truncated; the axis formatter then appends " fc".
        assertEquals("Footcandle: 93", tool.luxText.getText().toString());
        assertEquals("93 fc", tool.chart.getAxisLeft().f.getFormattedValue(93f));
    }
}
