// Stand-in for CameraX's SurfaceRequest: the camera asking for a surface, and the listener told of its result.
package camera;

import java.util.concurrent.Executor;

public class PendingSurface {
    public final Camera camera;
    public Executor listenerExecutor;
    public Object listener;

    public PendingSurface(Camera camera) {
        this.camera = camera;
    }

    public void setListener(Executor executor, Object listener) {
        this.listenerExecutor = executor;
        this.listener = listener;
    }

    /** CameraInternal. */
    public static class Camera {
        public final CameraInfo info;
        public final StateSource stateSource = new StateSource();

        public Camera(CameraInfo info) {
            this.info = info;
        }

        public CameraInfo info() {
            return info;
        }

        public StateSource stateSource() {
            return stateSource;
        }
    }

    /** CameraInfoInternal: the sensor area. */
    public static class CameraInfo {
        public final android.graphics.Rect sensorRect;

        public CameraInfo(android.graphics.Rect sensorRect) {
            this.sensorRect = sensorRect;
        }

        public android.graphics.Rect sensorRect() {
            return sensorRect;
        }
    }

    /** The camera state observable: observers with their executors. */
    public static class StateSource {
        public final java.util.Map<Object, Executor> observers = new java.util.LinkedHashMap<>();

        public void addObserver(Executor executor, Object observer) {
            observers.put(observer, executor);
        }
    }
}
