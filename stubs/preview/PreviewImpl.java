// Stand-in for CameraX's PreviewViewImplementation. The stand-in PreviewView draws the lens' scene
// itself, so no surface request reaches attach.
package preview;

public class PreviewImpl {
    public PreviewImpl(Object parent, Object transform) {
    }

    public void attach(camera.PendingSurface request, Object listener) {
    }

    /** PreviewTransformation: the crop of the sensor shown. */
    public static class Transformation {
        public android.graphics.Rect cropRect;
    }
}
