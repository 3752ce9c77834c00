// Stand-in for Firebase's LibraryVersion: a library name and version.
package platform;

public class PlatformEntry {
    public final String name;
    public final String version;

    public PlatformEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
