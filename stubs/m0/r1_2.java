// Stand-in: CameraX's MutableOptionsBundle (a use case builder's editable options) under another name.
package m0;

import java.util.LinkedHashMap;
import java.util.Map;

public class r1_2 {
    public final Map<g_2, Object> options = new LinkedHashMap<>();

    /** insertOption. */
    public void v(g_2 option, Object value) {
        options.put(option, value);
    }
}
