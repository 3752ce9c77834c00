// Stand-in for CameraX's ImageAnalysis use case (under the name CameraStartTask uses).
package cameracore;

import cameraconfig.ImageAnalysisConfig;

public class ImageAnalysis extends androidx.camera.core.ImageAnalysis {
    public ImageAnalysis(ImageAnalysisConfig config) {
        super(config);
    }
}
