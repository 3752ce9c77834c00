// Stand-in for CameraX's surface result listener (merged name).
package preview;

public class SurfaceListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public SurfaceListener(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public SurfaceListener(Object owner, Object first, Object second) {
        this(owner, first, second, 1);
    }
}
