// Stand-in for CameraX's use case names (named by app/callbacks/MultiCallback.kt).
package group;

public enum UseCaseLabel {
    PREVIEW, IMAGE_CAPTURE, IMAGE_ANALYSIS, VIDEO_CAPTURE
}
