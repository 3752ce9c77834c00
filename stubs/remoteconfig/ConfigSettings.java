// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings under its other name (fc.h).
package remoteconfig;

public class ConfigSettings extends fc.h {
    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        super(builder);
    }
}
