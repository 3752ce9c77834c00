// Stand-in for CameraX's CameraInfoInternal (named by app/callbacks/MultiCallback.kt).
package config;

public class CameraDescription {
}
