package com.calrovio.photometer;

/**
 * Empty callback, so every result passed in is ignored.
 */
class CaptureListener implements g0.v0_2{

    @Override
    public final void a(g0.y0_2 result) {

    }
}
