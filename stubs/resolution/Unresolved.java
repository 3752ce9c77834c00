// Stand-in for CameraX's unresolved feature group (named by app/callbacks/MultiCallback.kt).
package resolution;

public class Unresolved extends ResolutionResult {
    public static final Unresolved instance = new Unresolved();
}
