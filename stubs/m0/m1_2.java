// Stand-in: CameraX's LensFacingCameraFilter under another name.
package m0;

public class m1_2 {
    public m1_2(int lensFacing) {
    }
}
