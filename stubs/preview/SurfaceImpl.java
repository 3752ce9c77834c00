// Stand-in for CameraX's SurfaceViewImplementation.
package preview;

public class SurfaceImpl extends PreviewImpl {
    public SurfaceImpl(Object parent, Object transform) {
        super(parent, transform);
    }
}
