// Stand-in for CameraX's ImageAnalysis (named by app/callbacks/MultiCallback.kt).
package usecase;

public class AnalysisUseCase extends CameraUseCase {
}
