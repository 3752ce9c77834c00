// Stand-in: CameraX's Preview use case under another name.
package g0;

public class l1_2 extends cameracore.Preview {
    /** setSurfaceProvider. */
    public void H(SurfaceProvider provider) {
        setSurfaceProvider(provider);
    }
}
