// Stand-in: CameraX's ImageAnalysisConfig under another name.
package m0;

public class f1_2 extends cameraconfig.ImageAnalysisConfig {
    /** OPTION_BACKPRESSURE_STRATEGY. */
    public static final g_2 b = BACKPRESSURE_STRATEGY;

    public f1_2(v1_2 bundle) {
        super(bundle);
    }
}
