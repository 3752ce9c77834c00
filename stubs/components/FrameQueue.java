// Stand-in for the Firebase component runtime's ComponentContainer: the components registered so far.
package components;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FrameQueue {
    private final Map<Class<?>, Set<Object>> components = new LinkedHashMap<>();

    /** Every registered component of the type (setOf). */
    public Set collect(registry.QualifiedType type) {
        return new HashSet<>(components.getOrDefault(type.type, new HashSet<>()));
    }
}
