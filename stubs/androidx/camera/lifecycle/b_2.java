// Stand-in for CameraX's re-posted surface request (merged runnable).
package androidx.camera.lifecycle;

public class b_2 implements Runnable {
    public final Object owner, request;

    public b_2(int kind, Object owner, Object request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        if (owner instanceof camera.SurfaceCallback) ((camera.SurfaceCallback) owner).onSurfaceRequested((camera.PendingSurface) request);
    }
}
