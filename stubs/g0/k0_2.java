// Stand-in: CameraX's ImageAnalysis use case under another name.
package g0;

public class k0_2 extends androidx.camera.core.ImageAnalysis {
    public k0_2(m0.f1_2 config) {
        super(config);
    }
}
