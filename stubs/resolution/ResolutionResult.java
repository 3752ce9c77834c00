// Stand-in for CameraX's feature group resolution result (named by app/callbacks/MultiCallback.kt).
package resolution;

public class ResolutionResult {
}
