package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The ambient-light adaptation timer, opened from Pro as a paid user. */
@RunWith(RobolectricTestRunner.class)
public class AmbientLightToolTest {

    private static void after(long millis, float lux) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Screens.sendLux(lux);
    }

    @Test
    public void timesHowLongTheReadingTakesToSettleWithStartAndEndLines() {
        AmbientLightTool tool = ToolLaunch.open(AmbientLightTool.class);
        Screens.sendLux(500f); // not recording yet
        assertEquals(0, tool.readings.size());

        ((Button) tool.findViewById(R.id.startButton)).performClick();
        after(500, 100f);
        after(500, 110f); // within 20 %: the baseline follows
        after(1000, 200f); // a jump: the adaptation starts
        assertEquals(tool.getString(R.string.recording_adaptation), tool.statusText.getText().toString());
        after(1500, 150f);
        after(1000, 112f); // back within 5 % of 110
        assertEquals(tool.getString(R.string.done), tool.statusText.getText().toString());
        assertEquals("Adaptation took: 2500 ms", tool.adaptationText.getText().toString());
        assertEquals("Lux: 112", tool.luxText.getText().toString());
        assertFalse(tool.recording);

        d5.h axis = tool.chart.getXAxis();
        assertEquals(2, axis.r.size());
        assertEquals("Start", axis.r.get(0).label);
        assertEquals(2.0f, axis.r.get(0).limit, 0.01f);
        assertEquals("End", axis.r.get(1).label);
        assertEquals(4.5f, axis.r.get(1).limit, 0.01f);
        assertEquals(5, tool.lineDataSet.o.size());
        assertEquals("200 lx", tool.chart.getAxisLeft().f.a(200f));

        ((Button) tool.findViewById(R.id.resetButton)).performClick();
        assertEquals(0, axis.r.size());
        assertEquals(0, tool.lineDataSet.o.size());
        assertEquals(tool.getString(R.string.waiting_for_stable_lux), tool.statusText.getText().toString());
    }

    @Test
    public void footCandleModeConvertsLaterReadings() {
        AmbientLightTool tool = ToolLaunch.open(AmbientLightTool.class);
        ((ToggleButton) tool.findViewById(R.id.unitToggle)).performClick();
        ((Button) tool.findViewById(R.id.startButton)).performClick();
        after(100, 1000f);
        assertEquals("Footcandle: 93", tool.luxText.getText().toString());
        assertEquals("93 fc", tool.chart.getAxisLeft().f.a(93f));
    }
}
