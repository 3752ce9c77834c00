// Stand-in for CameraX's CameraSelector (under the name CameraStartTask uses): which lens to bind.
package cameracore;

public class CameraSelector {
    /** The lens facing this selector picks (androidx.camera.core.CameraSelector.LENS_FACING_*). */
    public final int lensFacing;

    public CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
