// Stand-in for CameraX's MutableConfig (under the name CameraStartTask uses).
package cameraconfig;

public class MutableConfig extends m0.r1_2 {
    public void insertOption(m0.g_2 option, Object value) {
        v(option, value);
    }
}
