package com.calrovio.photometer;

/**
 * MainActivity's picture-saved callback: the CaptureListener, which ignores the result (the
 * picture is read back from the photo file).
 */
final class MainActivity$4$1 extends CaptureListener {
}
