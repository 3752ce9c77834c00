// Stand-in: CameraX's ImageCapture.OutputFileOptions under another name: the file a photo goes to.
package g0;

import java.io.File;

public class a0_2 {
    public final File file;

    public a0_2(File file) {
        this.file = file;
    }
}
