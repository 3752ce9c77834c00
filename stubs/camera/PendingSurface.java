// Stand-in for CameraX's SurfaceRequest: the camera asking for a surface. The stand-in PreviewView
// draws the lens' scene itself, so no request is ever made.
package camera;

import java.util.concurrent.Executor;

public class PendingSurface {
    public Camera camera;

    public void setListener(Executor executor, Object listener) {
    }

    /** CameraInternal. */
    public static class Camera {
        public CameraInfo info;
        public final StateSource stateSource = new StateSource();

        public CameraInfo info() {
            return info;
        }

        public StateSource stateSource() {
            return stateSource;
        }
    }

    /** CameraInfoInternal: the sensor area. */
    public static class CameraInfo {
        public android.graphics.Rect sensorRect;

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
