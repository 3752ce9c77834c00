// Stand-in: CameraX's ImageOutputConfig (target rotation and size of a use case) under another name.
package m0;

import android.util.Size;

public class i1_2 {
    /** OPTION_TARGET_ROTATION. */
    public static final g_2 u = new g_2("camerax.core.imageOutput.targetRotation");
    /** OPTION_TARGET_RESOLUTION. */
    public static final g_2 TARGET_RESOLUTION = new g_2("camerax.core.imageOutput.targetResolution");

    /** validateConfig: a target size must be positive and a rotation one of Surface.ROTATION_*. */
    public static void k(cameraconfig.ImageAnalysisConfig config) {
        Object size = config.get(TARGET_RESOLUTION, null);
        if (size != null && (((Size) size).getWidth() <= 0 || ((Size) size).getHeight() <= 0)) {
            throw new IllegalArgumentException("Invalid target resolution " + size);
        }
        Object rotation = config.get(u, null);
        if (rotation != null && ((Integer) rotation < 0 || (Integer) rotation > 3)) {
            throw new IllegalArgumentException("Invalid target rotation " + rotation);
        }
    }
}
