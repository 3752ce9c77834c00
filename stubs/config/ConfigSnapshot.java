// Stand-in for CameraX's OptionsBundle (under the name MultiCallback uses).
package config;

public class ConfigSnapshot extends m0.v1_2 {
    protected ConfigSnapshot(EditableConfig config) {
        super(config.options);
    }

    public static ConfigSnapshot of(EditableConfig config) {
        return new ConfigSnapshot(config);
    }
}
