package com.calrovio.photometer;

import java.util.Timer;
import java.util.TimerTask;

// One tick of the timed capture: takes a photo into the tool's photo file on the UI thread.
class RgbTool$1 extends TimerTask {
    public final RgbTool activity;
    public final g0.x0_2 imageCapture;
    public final androidx.camera.lifecycle.h cameraProvider;
    public final Timer timer;

    public RgbTool$1(RgbTool activity, g0.x0_2 imageCapture, androidx.camera.lifecycle.h cameraProvider, Timer timer) {
        this.activity = activity;
        this.imageCapture = imageCapture;
        this.cameraProvider = cameraProvider;
        this.timer = timer;
    }

    @Override
    public void run() {
        g0.a0_2 output = new g0.a0_2(activity.photoFile);
        activity.runOnUiThread(new TimedCaptureRunnable(this, imageCapture, output, cameraProvider, timer, 1));
    }
}
