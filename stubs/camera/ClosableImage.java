// Stand-in for CameraX's ImageProxy as a closable resource.
package camera;

public class ClosableImage implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
