// Stand-in for CameraX's ImageProxy.PlaneProxy: one plane of an image.
package camera;

public interface PlaneSource {
    int rowStride();

    int pixelStride();

    java.nio.ByteBuffer buffer();
}
