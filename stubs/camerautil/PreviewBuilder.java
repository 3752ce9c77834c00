// Stand-in for CameraX's Preview.Builder (under the name CameraStartTask uses).
package camerautil;

import cameracore.Preview;

public class PreviewBuilder {
    public final int kind;

    public PreviewBuilder(int kind) {
        this.kind = kind;
    }

    public Preview build() {
        return new g0.l1_2();
    }
}
