// Stand-in for CameraX's TextureViewImplementation.
package preview;

/**
 * Adds a released flag and a pending reference.
 */
public class TextureImpl extends PreviewImpl {
    public boolean released;
    public java.util.concurrent.atomic.AtomicReference<Object> pendingRef;

    public TextureImpl(Object parent, Object transform) {
        super(parent, transform);
    }
}
