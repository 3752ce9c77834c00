// Stand-in for a CameraX configuration entry.
package cameraimpl;

public class ConfigEntry {
}
