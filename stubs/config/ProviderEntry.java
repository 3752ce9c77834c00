// Stand-in for an entry of CameraX's provider registry (named by app/callbacks/MultiCallback.kt).
package config;

public class ProviderEntry {
    public Object owner;
}
