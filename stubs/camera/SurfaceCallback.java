// Stand-in for CameraX's Preview.SurfaceProvider: a surface is wanted for the preview.
package camera;

public interface SurfaceCallback {
    void onSurfaceRequested(PendingSurface request);
}
