// Stand-in for the holder of CameraX's default configuration entry.
package cameraimpl;

public final class ConfigHolder {
    public static final ConfigEntry defaultEntry = new ConfigEntry();
}
