// Stand-in: CameraX's ImageCaptureException under another name.
package g0;

public class y0_2 extends Exception {
    public y0_2(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
