// Stand-in for CameraX's CameraInfoInternal (named by app/callbacks/MultiCallback.kt).
package config;

public class CameraDescription {
    public final int lensFacing;

    public CameraDescription(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
