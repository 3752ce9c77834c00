// Stand-in for CameraX's Camera2Interop session capture-callback option.
package interop;

public class AnalyzerKey {
    /** A CameraCaptureSession.CaptureCallback told of every frame's capture result. */
    public static final m0.g_2 CALLBACK = new m0.g_2("camera2.cameraCaptureSession.captureCallback");
}
