// Stand-in for CameraX's checks (named by app/callbacks/MultiCallback.kt).
package camerautil;

import config.CameraDescription;
import group.FeatureCombination;
import session.SessionConfig;
import usecase.CameraUseCase;

public class CameraChecks {
    /** A feature group is supported when the camera supports each of its features. */
    public static void checkSupported(CameraDescription camera, SessionConfig sessionConfig, FeatureCombination combination) {
        for (feature.Feature feature : combination.features) {
            if (!feature.isSupportedBy(sessionConfig, camera)) throw new IllegalArgumentException(feature + " is not supported");
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    public static boolean isVideoCapture(CameraUseCase useCase) {
        return useCase != null && useCase.video;
    }
}
