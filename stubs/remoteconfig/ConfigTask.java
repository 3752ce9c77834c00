// Stand-in for Firebase Remote Config's setConfigSettingsAsync body under its other name (fc.a_2).
package remoteconfig;

public class ConfigTask extends fc.a_2 {
    public ConfigTask(int kind, RemoteConfig config, ConfigSettings settings) {
        super(kind, config, settings);
    }
}
