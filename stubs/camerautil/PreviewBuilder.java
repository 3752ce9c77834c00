// Stand-in for CameraX's Preview.Builder (under the name CameraStartTask uses).
package camerautil;

import cameracore.Preview;

public class PreviewBuilder {
    public PreviewBuilder(int kind) {
    }

    public Preview build() {
        return new g0.l1_2();
    }
}
