// Stand-in for CameraX's MutableOptionsBundle (under the name MultiCallback uses).
package config;

public class EditableConfig extends cameraconfig.MutableConfig {
    public static EditableConfig create() {
        return new EditableConfig();
    }

    public Object retrieve(m0.g_2 option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    public void insert(m0.g_2 option, Object value) {
        v(option, value);
    }
}
