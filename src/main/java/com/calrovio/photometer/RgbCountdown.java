/*
 * Runs a once-per-second countdown for an RgbTool. Each tick stores the remaining time on the tool
 * and redraws its display. On finish it swaps the visible buttons, cancels the solar timer, plays
 * the default ringtone and vibrates.
 */
package com.calrovio.photometer;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

class RgbCountdown extends CountDownTimer {

    private final RgbTool tool;

    public RgbCountdown(RgbTool activity, long timeInMS) {
        super(timeInMS, 1000);
        tool = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tool.remainingMillis = millisUntilFinished;

        tool.updateTimerDisplay();

        // The flag is only checked here, so a stop takes effect up to a second later; resetting it
        // to 0 keeps the next countdown from being cancelled by a stale request.
        if (tool.stopRequested == 1) {
            tool.stopRequested  = 0;
            this.cancel();
        }

    }

    @Override
    public void onFinish() {
        tool.binding.thirdButton.setVisibility(View.VISIBLE);
        tool.binding.seventhButton.setVisibility(View.GONE);
        tool.binding.fifthButton.setVisibility(View.VISIBLE);

        tool.solar.timer.cancel();
        tool.binding.progressOne.setVisibility(View.GONE);

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        tool.mediaPlayer = MediaPlayer.create(tool.getApplicationContext(), notification);
        tool.mediaPlayer.start();

        // Zero delay, then ten 1000 ms on/off pairs, about 20 s in all; a repeat index of -1 plays
        // the pattern once.
        long[] pattern = {0, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
        tool.vibrator.vibrate(pattern,-1);

    }

}
