// Stand-in for Firebase's LibraryVersion: a library name and version.
package platform;

public class PlatformEntry {
}
