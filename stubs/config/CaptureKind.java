// Stand-in for CameraX's UseCaseConfigFactory.CaptureType (named by app/callbacks/MultiCallback.kt).
package config;

public enum CaptureKind {
    IMAGE_ANALYSIS
}
