// Stand-in for CameraX's stabilization feature with its mode (named by app/callbacks/MultiCallback.kt).
package featuretype;

import config.CameraDescription;
import session.SessionConfig;

public class ModeFeature extends feature.Feature {
    public enum Mode {
        OFF, ON, VIDEO, PREVIEW
    }

    public Mode mode;

    @Override
    public boolean isSupportedBy(SessionConfig sessionConfig, CameraDescription camera) {
        return mode == Mode.OFF;
    }
}
