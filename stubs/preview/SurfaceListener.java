// Stand-in for CameraX's surface result listener (merged name).
package preview;

public class SurfaceListener {
    public SurfaceListener(Object owner, Object first, Object second, int kind) {
    }

    public SurfaceListener(Object owner, Object first, Object second) {
        this(owner, first, second, 1);
    }
}
