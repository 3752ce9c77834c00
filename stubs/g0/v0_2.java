// Stand-in: CameraX's ImageCapture.OnImageSavedCallback under another name; a = onError.
package g0;

public interface v0_2 {
    void a(y0_2 error);
}
