package com.calrovio.photometer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * MainActivity's camera timer task: every tick takes a picture into the activity's photo file and
 * measures it on the UI thread.
 */
public final class MainActivity$4 extends TimerTask {
    public final MainActivity activity;
    public final g0.x0_2 imageCapture;
    public final androidx.camera.lifecycle.h cameraProvider;
    public final Timer timer;

    public MainActivity$4(MainActivity activity, g0.x0_2 imageCapture, androidx.camera.lifecycle.h cameraProvider, Timer timer) {
        this.activity = activity;
        this.imageCapture = imageCapture;
        this.cameraProvider = cameraProvider;
        this.timer = timer;
    }

    @Override
    public final void run() {
        g0.a0_2 output = new g0.a0_2(activity.photoFile);
        activity.runOnUiThread(new TimedCaptureRunnable(this, imageCapture, output, cameraProvider, timer, 0));
    }
}
