// Stand-in for CameraX's Preview (named by app/callbacks/MultiCallback.kt).
package usecase;

public class PreviewUseCase extends CameraUseCase {
}
