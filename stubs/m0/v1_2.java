// Stand-in: CameraX's OptionsBundle (a fixed copy of a builder's options) under another name.
package m0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class v1_2 {
    public final Map<g_2, Object> options;

    protected v1_2(Map<g_2, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    /** from. */
    public static v1_2 l(r1_2 config) {
        return new v1_2(config.options);
    }
}
