// Stand-in for CameraX's analyzer wrapper: passes each frame on to the wrapped analyzer.
package camerautil;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public class AnalyzerAdapter implements ImageAnalysis.Analyzer {
    public final ImageAnalysis.Analyzer analyzer;

    public AnalyzerAdapter(ImageAnalysis.Analyzer analyzer, int kind) {
        this.analyzer = analyzer;
    }

    @Override
    public void analyze(ImageProxy image) {
        analyzer.analyze(image);
    }
}
