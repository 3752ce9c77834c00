// Stand-in for CameraX's ImageAnalysis analyzer holder: the analyzer and executor frames go to.
package cameracore;

import androidx.camera.core.ImageAnalysis;

import java.util.concurrent.Executor;

public class ImageAnalysisSession {
    public final Object analyzerLock = new Object();
    public ImageAnalysis.Analyzer analyzer;
    public Executor executor;
}
