// Stand-in for CameraX's PreviewStreamStateObserver.
package preview;

public class StreamStateObserver {
    public StreamStateObserver(Object cameraInfo, Object streamState, Object implementation) {
    }
}
