/*
 * Checks the light alarm tool, which is opened through the Pro screen and given a threshold, then
 * fed simulated lux readings to see when its alarm player starts. The first test runs
 * below-threshold triggering, disarming and above-threshold mode as one sequence, so each step
 * depends on the state the earlier steps leave behind. The second test checks what the threshold
 * becomes when the field cannot be parsed.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.RingtoneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LightAlarmToolTest {

    /**
     * Registers media info for the default alarm ringtone URI before the tool opens, so the
     * shadowed MediaPlayer has known media for that data source and can prepare and play it; the
     * info gives a 1000 ms duration and no preparation delay.
     */
    private LightAlarmTool open() {
        // The alarm sound the device plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return ProRoute.tool(LightAlarmTool.class, pro -> pro.proLightAlarmButton).get();
    }

    @Test
    public void armedAlarmSoundsWhenTheLightCrossesTheThresholdAndDisarmStopsIt() {
        LightAlarmTool tool = open();
        tool.binding.thresholdField.setText("500");
        tool.binding.armButton.performClick();
        assertEquals(tool.getString(R.string.statusArmed), tool.binding.statusText.getText().toString());
        // The threshold is 500 in below mode, so 700 lux stays silent and the following 300 lux
        // sounds the alarm.
        Screens.sendLux(700);
        assertFalse(tool.alarmPlayer.isPlaying());
        Screens.sendLux(300);
        assertTrue(tool.alarmPlayer.isPlaying());

        tool.binding.disarmButton.performClick();
        assertFalse(tool.alarmPlayer.isPlaying());
        assertEquals(tool.getString(R.string.statusDisarmed), tool.binding.statusText.getText().toString());

        // Above the threshold instead of below.
        tool.binding.aboveSwitch.setChecked(true);
        // The switch is flipped before arming again, so now 300 lux stays silent and 700 lux
        // sounds the alarm, the reverse of the first half.
        tool.binding.armButton.performClick();
        Screens.sendLux(300);
        assertFalse(tool.alarmPlayer.isPlaying());
        Screens.sendLux(700);
        assertTrue(tool.alarmPlayer.isPlaying());
    }

    @Test
    public void anUnreadableThresholdFallsBackTo300() {
        LightAlarmTool tool = open();
        tool.binding.thresholdField.setText("abc");
        tool.binding.armButton.performClick();
        // "abc" cannot be parsed as a number, yet the tool still arms, with a threshold of 300.
        assertEquals(300, tool.threshold);
        assertTrue(tool.armed);
    }
}
