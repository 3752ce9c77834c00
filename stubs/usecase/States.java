// Stand-in for CameraX's internal state ordinals (named by app/callbacks/MultiCallback.kt).
package usecase;

public class States {
    /** States 1..5 (uninitialized, initializing, initialized, shutdown pending, shutdown) as 0..4. */
    public static int ordinal(int state) {
        return state - 1;
    }
}
