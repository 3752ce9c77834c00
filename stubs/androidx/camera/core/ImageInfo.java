// Stand-in for CameraX's ImageInfo: what is known about a frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
