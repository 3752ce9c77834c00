// Stand-in for CameraX's ImageOutputConfig (under the name CameraStartTask uses).
package cameraconfig;

public class ImageAnalysisOption extends m0.i1_2 {
    public static final m0.g_2 TARGET_SIZE = TARGET_RESOLUTION;

    public static void validate(ImageAnalysisConfig config) {
        k(config);
    }
}
