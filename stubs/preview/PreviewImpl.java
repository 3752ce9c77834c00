// Stand-in for CameraX's PreviewViewImplementation: shows the frames of a surface request.
package preview;

public class PreviewImpl {
    public final Object parent;
    public final Object transform;
    public camera.PendingSurface request;
    public Object listener;

    public PreviewImpl(Object parent, Object transform) {
        this.parent = parent;
        this.transform = transform;
    }

    public void attach(camera.PendingSurface request, Object listener) {
        this.request = request;
        this.listener = listener;
    }

    /** PreviewTransformation: the crop of the sensor shown. */
    public static class Transformation {
        public android.graphics.Rect cropRect;
    }
}
