// Stand-in: CameraX's ImageCaptureException under another name.
package g0;

public class y0_2 extends androidx.camera.core.ImageCaptureException {
    public y0_2(int imageCaptureError, String message, Throwable cause) {
        super(imageCaptureError, message, cause);
    }
}
