// Stand-in for CameraX's ProcessCameraProvider internals (named by app/callbacks/MultiCallback.kt).
package lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds a lock, two futures and camera maps; reset ignores its arguments.
 */
public class CameraProvider {
    public final Object lock = new Object();
    public Object cameraSystem;
    public ListenableFuture<?> pendingInit, shutdownFuture;
    public final HashMap<Object, Object> cameraConfigs = new HashMap<>();
    public final HashSet<Object> openedIds = new HashSet<>();

    public void reset(Object config, Object context) {
    }
}
