package com.calrovio.photometer;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

/**
 * Countdown of a timed sampling run on the main screen: ticks once a second, then stops sampling
 * and signals the end with sound and vibration.
 */
class MainActivityTimer extends CountDownTimer {

    private final MainActivity activity;

    public MainActivityTimer(MainActivity activity, long timeInMS) {
        super(timeInMS, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.totalMillis = millisUntilFinished;

        activity.updateResults();

        // The stop flag is polled only on ticks; it is reset for the next run.
        if (activity.elapsedMillis == 1) {
            activity.elapsedMillis = 0;
            this.cancel();
        }
    }

    /**
     * Not called after cancel, so a stopped run gets no alarm.
     */
    @Override
    public void onFinish() {
        activity.totalMillis = 0;
        activity.updateResults();
        activity.binding.startButton.setVisibility(View.VISIBLE);
        activity.binding.stopButton.setVisibility(View.GONE);
        activity.binding.intervalOptionsLayout.setVisibility(View.VISIBLE);
        activity.binding.timerOptionsLayout.setVisibility(View.VISIBLE);

        activity.photometer.timer.cancel();
        activity.binding.recordingLayout.setVisibility(View.GONE);

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        activity.mediaPlayer = MediaPlayer.create(activity.getApplicationContext(), notification);
        activity.mediaPlayer.start();

        // No initial delay, then ten 1 s pulses separated by 1 s pauses. -1 means no repeat.
        long[] pattern = {0, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
        activity.vibrator.vibrate(pattern, -1);
    }
}
