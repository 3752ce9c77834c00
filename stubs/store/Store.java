// Stand-in for a small key-value store (named by app/callbacks/MultiCallback.kt).
package store;

import java.util.HashMap;
import java.util.Map;

public class Store {
    public final Map<String, Boolean> flags = new HashMap<>();

    public void setFlag(String key, boolean value) {
        flags.put(key, value);
    }
}
