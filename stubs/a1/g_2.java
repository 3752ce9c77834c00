// Stand-in: CameraX's Preview.Builder under another name.
package a1;

public class g_2 extends camerautil.PreviewBuilder {
    public g_2(int kind) {
        super(kind);
    }

    /** build. */
    public g0.l1_2 a() {
        return (g0.l1_2) build();
    }
}
