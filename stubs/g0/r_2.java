// Stand-in: CameraX's CameraSelector under another name; b = DEFAULT_FRONT_CAMERA, c = DEFAULT_BACK_CAMERA.
package g0;

public class r_2 extends androidx.camera.core.CameraSelector {
    public static final r_2 b = new r_2(LENS_FACING_FRONT);
    public static final r_2 c = new r_2(LENS_FACING_BACK);

    public r_2(int lensFacing) {
        super(lensFacing);
    }
}
