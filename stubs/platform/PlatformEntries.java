// Stand-in for Firebase's DefaultUserAgentPublisher: made from the library versions; nothing here
// asks it for the user-agent string.
package platform;

import java.util.Set;

public class PlatformEntries {
    public PlatformEntries(Set entries, PlatformRegistry registry) {
    }
}
