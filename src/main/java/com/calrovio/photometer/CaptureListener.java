/*
 * Receives CameraX image-save callbacks, and onError discards any capture error without acting on
 * it.
 */
package com.calrovio.photometer;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

class CaptureListener implements ImageCapture.OnImageSavedCallback{

    @Override
    public final void onError(ImageCaptureException result) {

    }
}
