// Stand-in for CameraX's ImageCapture use case; g0.x0_2 is its other name and takes the pictures.
package androidx.camera.core;

public class ImageCapture extends UseCase {
    /** Told when a picture could not be saved. */
    public interface OnImageSavedCallback {
        void onError(ImageCaptureException exception);
    }
}
