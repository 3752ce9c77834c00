// Stand-in for CameraX's configuration error (named by app/callbacks/MultiCallback.kt).
package targets;

public class ConfigException extends Exception {
}
