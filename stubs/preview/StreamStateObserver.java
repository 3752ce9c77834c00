// Stand-in for CameraX's PreviewStreamStateObserver.
package preview;

public class StreamStateObserver {
    public final Object cameraInfo;
    public final Object streamState;
    public final Object implementation;

    public StreamStateObserver(Object cameraInfo, Object streamState, Object implementation) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.implementation = implementation;
    }
}
