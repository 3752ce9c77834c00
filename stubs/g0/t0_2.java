// Stand-in: CameraX's ImageCapture.Builder under another name; b holds its options.
package g0;

public class t0_2 {
    public final m0.r1_2 b = new m0.r1_2();

    public t0_2(int kind) {
    }

    /** build. */
    public x0_2 a() {
        return new x0_2(m0.v1_2.l(b));
    }
}
