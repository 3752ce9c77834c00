// Stand-in for CameraX's GroupableFeature (named by app/callbacks/MultiCallback.kt).
package feature;

import config.CameraDescription;
import session.SessionConfig;

public abstract class Feature {
    public enum Type {
        DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT, RECORDING_QUALITY
    }

    public Type type;

    public abstract boolean isSupportedBy(SessionConfig sessionConfig, CameraDescription camera);
}
