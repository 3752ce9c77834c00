package com.calrovio.photometer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

// Builds three seconds of a sine tone at the current lux value in Hz, plays it and repeats every 3 seconds.
class AudioTonesTool$1$1 implements Runnable {
    public final AudioTonesTool$1 tool;

    public AudioTonesTool$1$1(AudioTonesTool$1 tool) {
        this.tool = tool;
    }

    @Override
    public final void run() {
        // Stops the previous 3-second tone before a new track replaces it.
        if (tool.tool.audioTrack != null) {
            tool.tool.audioTrack.stop();
            tool.tool.audioTrack.flush();
            tool.tool.audioTrack.release();
        }
        for (int i = 0; i < 24000; i++) {
            // The period is 8000/lux samples, so the pitch is about lux Hz. For example, lux 400
            // gives 20 samples per cycle. lux is read again on every run.
            tool.tool.samples[i] = Math.sin(i * 2 * Math.PI / (8000.0 / tool.tool.lux));
        }

        int idx = 0;
        // Convert to 16-bit little-endian PCM, fading in over the first 960 samples
        for (int i = 0; i < 960; i++) {
            // Gain rises from 0 to 959/960, so the tone does not start abruptly.
            short val = (short) (tool.tool.samples[i] * Short.MAX_VALUE * i / 960);
            tool.tool.pcmBytes[idx++] = (byte) (val & 0x00ff);
            // Low byte first, the little-endian order that 16-bit PCM expects.
            tool.tool.pcmBytes[idx++] = (byte) ((val & 0xff00) >>> 8);
        }
        for (int i = 960; i < 24000 - 960; i++) {
            short val = (short) (tool.tool.samples[i] * Short.MAX_VALUE);
            tool.tool.pcmBytes[idx++] = (byte) (val & 0x00ff);
            tool.tool.pcmBytes[idx++] = (byte) ((val & 0xff00) >>> 8);
        }
        // Fade out over the last 960 samples
        for (int i = 24000 - 960; i < 24000; i++) {
            // Gain falls from 1 at i = 23040 to 1/960 at the last sample.
            short val = (short) (tool.tool.samples[i] * Short.MAX_VALUE * (24000 - i) / 960);
            tool.tool.pcmBytes[idx++] = (byte) (val & 0x00ff);
            tool.tool.pcmBytes[idx++] = (byte) ((val & 0xff00) >>> 8);
        }

        // The tones are played using the audio track.
        tool.tool.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                tool.tool.pcmBytes.length, AudioTrack.MODE_STREAM);
        tool.tool.audioTrack.write(tool.tool.pcmBytes, 0, tool.tool.pcmBytes.length);
        tool.tool.audioTrack.play();
        // Repeat
        tool.tool.handler.postDelayed(this, 3000);
    }
}
