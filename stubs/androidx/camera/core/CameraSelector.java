// Stand-in for CameraX's CameraSelector: picks the front or back lens.
package androidx.camera.core;

public class CameraSelector extends cameracore.CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public CameraSelector(int lensFacing) {
        super(lensFacing);
    }

    public static final class Builder {
        /**
         * Defaults to the back lens; CameraX's builder without requireLensFacing filters by no
         * lens.
         */
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
