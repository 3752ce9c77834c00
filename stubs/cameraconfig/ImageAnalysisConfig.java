// Stand-in for CameraX's ImageAnalysisConfig: the fixed options of an analysis use case.
package cameraconfig;

public class ImageAnalysisConfig {
    public static final m0.g_2 BACKPRESSURE_STRATEGY = new m0.g_2("camerax.core.imageAnalysis.backpressureStrategy");

    public final m0.v1_2 bundle;

    public ImageAnalysisConfig(m0.v1_2 bundle) {
        this.bundle = bundle;
    }

    public Object get(m0.g_2 option, Object defaultValue) {
        return bundle.options.containsKey(option) ? bundle.options.get(option) : defaultValue;
    }
}
