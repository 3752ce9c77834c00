// Stand-in for Firebase's GlobalLibraryVersionRegistrar: the process-wide registry.
package platform;

public class PlatformRegistry {
    public static PlatformRegistry instance;

    public PlatformRegistry(int kind) {
    }
}
