// Stand-in for WorkManager's Data: a small key-value map.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public static final Data EMPTY = new Builder().build();
    private final Map<String, Object> values;

    private Data(Map<String, Object> values) {
        this.values = values;
    }

    public String[] getStringArray(String key) {
        // A value of another type throws ClassCastException here; WorkManager's Data returns null.
        return (String[]) values.get(key);
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder putStringArray(String key, String[] value) {
            values.put(key, value);
            return this;
        }

        public Data build() {
            return new Data(new HashMap<>(values));
        }
    }
}
