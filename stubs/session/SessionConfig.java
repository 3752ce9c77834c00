// Stand-in for CameraX's SessionConfig: its use cases and features (named by app/callbacks/MultiCallback.kt).
package session;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SessionConfig {
    public List<Object> useCases;
    public final Set<feature.Feature> features = new LinkedHashSet<>();
}
