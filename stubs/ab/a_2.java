// Stand-in: CameraX's ImageAnalysis.Builder under another name; b holds its editable options.
package ab;

public class a_2 {
    /** The builder's options (a MutableOptionsBundle). */
    public final Object b = config.EditableConfig.create();

    public a_2(int kind) {
    }
}
