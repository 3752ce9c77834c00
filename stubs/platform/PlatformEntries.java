// Stand-in for Firebase's DefaultUserAgentPublisher: the library versions as one user-agent string.
package platform;

import java.util.Set;

public class PlatformEntries {
    private final Set entries;

    public PlatformEntries(Set entries, PlatformRegistry registry) {
        this.entries = entries;
    }

    public String getUserAgent() {
        StringBuilder out = new StringBuilder();
        for (Object o : entries) {
            PlatformEntry e = (PlatformEntry) o;
            if (out.length() > 0) out.append(' ');
            out.append(e.name).append('/').append(e.version);
        }
        return out.toString();
    }
}
