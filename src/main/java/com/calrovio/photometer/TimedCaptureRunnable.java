/*
 * Performs one tick of a timed camera capture for one of two screens, chosen by kind: kind 0
 * serves MainActivity through MainActivity$4, and any other kind serves RgbTool through RgbTool$1.
 * On each tick, if the screen's timer flag is non-zero, it calls K on the binder with the request,
 * the screen's executor and a new listener, then measures lux. When the screen's exit flag equals
 * 1, it also calls g() on the provider's a field, cancels the Timer and sets the camera up again.
 */
package com.calrovio.photometer;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

public final class TimedCaptureRunnable implements Runnable {
    public final int kind;
    public final TimerTask task;
    public final g0.x0_2 binder;
    public final g0.a0_2 request;
    public final androidx.camera.lifecycle.h cameraProvider;
    public final Timer timer;

    public TimedCaptureRunnable(TimerTask timerTask, g0.x0_2 x0_2Var, g0.a0_2 a0_2Var, androidx.camera.lifecycle.h hVar, Timer timer, int i) {
        this.kind = i;
        this.task = timerTask;
        this.binder = x0_2Var;
        this.request = a0_2Var;
        this.cameraProvider = hVar;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The task is cast according to kind, so kind must match the TimerTask subclass
                // passed to the constructor; otherwise a ClassCastException is thrown.
                MainActivity$4 mainActivity$4 = (MainActivity$4) this.task;
                g0.x0_2 x0_2Var = this.binder;
                g0.a0_2 a0_2Var = this.request;
                androidx.camera.lifecycle.h hVar = this.cameraProvider;
                Timer timer = this.timer;
                MainActivity mainActivity = mainActivity$4.activity;
                // With state 0 the tick does nothing, but the Timer is not cancelled and keeps
                // firing.
                if (mainActivity.state != 0) {
                    try {
                        x0_2Var.K(a0_2Var, mainActivity.backgroundExecutor, new MainActivity$4$1());
                        MainActivity.measureLux(mainActivity);
                        if (mainActivity.pendingState == 1) {
                            hVar.a.g();
                            // Timer.cancel stops later runs; the current tick still finishes the
                            // set-up below.
                            timer.cancel();
                            // Gets a fresh provider future b and adds MultiTask(1, ...) to it as a
                            // listener on the main-thread executor.
                            r0.d_2 b = androidx.camera.lifecycle.h.b(mainActivity);
                            b.addListener(new MultiTask(1, mainActivity, b), ContextCompat.getMainExecutor(mainActivity));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                RgbTool$1 rgbTool$1 = (RgbTool$1) this.task;
                g0.x0_2 x0_2Var2 = this.binder;
                g0.a0_2 a0_2Var2 = this.request;
                androidx.camera.lifecycle.h hVar2 = this.cameraProvider;
                Timer timer2 = this.timer;
                RgbTool rgbTool = rgbTool$1.activity;
                if (rgbTool.timerEnabled != 0) {
                    try {
                        x0_2Var2.K(a0_2Var2, rgbTool.executor, new CaptureListener());
                        RgbTool.measureLux(rgbTool);
                        if (rgbTool.exitRequested == 1) {
                            hVar2.a.g();
                            timer2.cancel();
                            // Unlike kind 0, this path hides timerPanel (8 is View.GONE) and calls
                            // initCamera directly rather than through a listener.
                            rgbTool.binding.timerPanel.setVisibility(8);
                            rgbTool.initCamera();
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
