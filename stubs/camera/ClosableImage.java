// Stand-in for CameraX's ImageProxy as a closable resource.
package camera;

public class ClosableImage implements AutoCloseable {
    @Override
    public void close() {
    }
}
