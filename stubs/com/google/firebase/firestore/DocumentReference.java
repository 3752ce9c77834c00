// Stand-in for Firebase Firestore's DocumentReference: reads and writes one document of the store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore store;
    final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(store, path + "/" + name);
    }

    /** The measurements sub-collection (the code's path literal here is "measurements"). */
    public CollectionReference a() {
        return collection("measurements");
    }

    public Task<DocumentSnapshot> get() {
        synchronized (store) {
            Map<String, Object> data = store.documents.get(path);
            return Tasks.forResult(new kb.h(store, path, data));
        }
    }

    /** get. */
    public Task<DocumentSnapshot> b() {
        return get();
    }

    /** Replaces the document with the map, or with the fields of the object. */
    public Task<Void> set(Object data) {
        Map<String, Object> fields = new LinkedHashMap<>(store.gson.<Map<String, Object>>fromJson(
                store.gson.toJsonTree(data), new TypeToken<Map<String, Object>>() { }.getType()));
        synchronized (store) {
            store.documents.put(path, fields);
            store.types.put(path, data.getClass());
        }
        return Tasks.forResult(null);
    }

    /** set. */
    public Task<Void> c(Object data) {
        return set(data);
    }
}
