// Stand-in for CameraX's UseCase internals (named by app/callbacks/MultiCallback.kt).
package usecase;

public class CameraUseCase {
    /** Whether this is a video capture. */
    public boolean video;
}
