// Stand-in for Firebase Firestore's DocumentSnapshot: one document as read, or its absence.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore store;
    /** The document key; its path's last segment is the id. */
    public final Key key;
    /** The document's fields, null when it does not exist. */
    public final firestoremodel.DocumentFields fields;

    protected DocumentSnapshot(FirebaseFirestore store, String path, Map<String, Object> data) {
        this.store = store;
        this.key = new Key(path);
        this.fields = data == null ? null : new firestoremodel.DocumentFields(data);
    }

    public boolean exists() {
        return fields != null;
    }

    public Object get(String field) {
        return fields == null ? null : fields.data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : value.toString();
    }

    /** The class the document was last written from (a Map for a map). */
    protected Class<?> typeWritten() {
        synchronized (store) {
            Class<?> type = store.types.get(key.path.value);
            return type == null ? Map.class : type;
        }
    }

    public <T> T toObject(Class<T> type) {
        if (fields == null) return null;
        return store.gson.fromJson(store.gson.toJsonTree(fields.data), type);
    }

    public static final class Key {
        public final Path path;

        Key(String path) {
            this.path = new Path(path);
        }
    }

    public static final class Path {
        private final String value;

        Path(String value) {
            this.value = value;
        }

        public String lastSegment() {
            return value.substring(value.lastIndexOf('/') + 1);
        }
    }
}
