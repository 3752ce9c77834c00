/*
 * Drives the tone screen, opened either from Pro or directly, with lux readings and checks the
 * shown value, the audio track's state and the generated samples. The tests also cover the
 * foot-candle preference and whether readings still arrive after a pause and resume.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The tone whose pitch follows the light, opened from Pro as a paid user. */
@RunWith(RobolectricTestRunner.class)
public class AudioTonesToolTest {

    /** The sample i of a tone of f Hz played at 8000 Hz. */
    private static double sample(int i, double f) {
        // For example, sample(3, 440) is sin(2π · 440 · 3 / 8000) = sin(0.33π), about 0.86.
        return Math.sin(2 * Math.PI * f * i / 8000.0);
    }

    @Test
    public void playsAToneAtTheLightLevelInHertz() {
        AudioTonesTool tool = ProRoute.tool(AudioTonesTool.class, pro -> pro.proAudioTonesButton).get();
        Screens.sendLux(439.2f);
        // 439.2 lux shows as 440, not 439, and the samples that follow are those of a 440 Hz tone.
        assertEquals("440", tool.binding.secondLabel.getText().toString());
        assertEquals("lux", tool.binding.firstLabel.getText().toString());

        tool.binding.actionButton.performClick();
        assertEquals("Stop", tool.binding.actionButton.getText().toString());
        // While a tone is being prepared the button reads Stop and is disabled; idling the main
        // looper for 3 s runs the delayed tasks that enable it again.
        assertFalse(tool.binding.actionButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(tool.binding.actionButton.isEnabled());
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, tool.audioTrack.getPlayState());
        // The sample at index 3 is compared rather than index 0, because sin(0) is 0 for every
        // pitch and would not tell the tones apart.
        assertEquals(sample(3, 440), tool.samples[3], 1e-9);

        // the next tone, 3 s later, follows the new reading
        Screens.sendLux(1000f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The reading was changed to 1000 between tones, so the next tone uses 1000 Hz without
        // another click.
        assertEquals(sample(3, 1000), tool.samples[3], 1e-9);
        // the fade-in starts from silence
        assertEquals(0, tool.pcmBytes[0]);
        assertEquals(0, tool.pcmBytes[1]);

        tool.binding.actionButton.performClick();
        assertEquals("Play", tool.binding.actionButton.getText().toString());
        // A second click on the button stops the track and restores the Play text.
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, tool.audioTrack.getPlayState());
    }

    @Test
    public void footCandlesScaleTheReadingAndTheLabelAndResumeListensAgain() {
        // commit writes synchronously, so the "metric" value of 1 is in place before the activity
        // below reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", Context.MODE_PRIVATE)
                .edit().putInt("metric", 1).commit();
        // A light sensor is added before the activity is built, so one can be found during setup.
        Screens.addLightSensor();
        org.robolectric.android.controller.ActivityController<AudioTonesTool> controller =
                org.robolectric.Robolectric.buildActivity(AudioTonesTool.class).setup();
        AudioTonesTool tool = controller.get();
        assertEquals("fc", tool.binding.firstLabel.getText().toString());
        Screens.sendLux(1000f);
        // 1000 lux is about 92.9 foot-candles and shows as 93.
        assertEquals("93", tool.binding.secondLabel.getText().toString());

        // After pause and resume, readings still reach the label; a 0 reading shows as 1, not 0.
        controller.pause().resume();
        Screens.sendLux(0f);
        assertEquals("1", tool.binding.secondLabel.getText().toString());
    }
}
