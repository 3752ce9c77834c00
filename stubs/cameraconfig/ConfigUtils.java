// Stand-in for CameraX's OptionsBundle.from (under the name CameraStartTask uses).
package cameraconfig;

public class ConfigUtils {
    public static m0.v1_2 copyOf(MutableConfig config) {
        return m0.v1_2.l(config);
    }
}
