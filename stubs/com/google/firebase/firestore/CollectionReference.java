// Stand-in for Firebase Firestore's CollectionReference: names documents and reads them all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    final FirebaseFirestore store;
    final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public DocumentReference document(String id) {
        // The id is not checked here; Firestore rejects a null or empty path or one not naming a
        // document.
        return new DocumentReference(store, path + "/" + id);
    }

    /** document. */
    public DocumentReference a(String id) {
        return document(id);
    }

    /** Every document directly in this collection, in id order. */
    public Task<QuerySnapshot> get() {
        List<kb.h> docs = new ArrayList<>();
        String prefix = path + "/";
        synchronized (store) {
            for (Map.Entry<String, Map<String, Object>> e : store.documents.entrySet()) {
                String rest = e.getKey().substring(Math.min(prefix.length(), e.getKey().length()));
                if (e.getKey().startsWith(prefix) && !rest.contains("/")) {
                    docs.add(new kb.h(store, e.getKey(), e.getValue()));
                }
            }
        }
        return Tasks.forResult(new kb.v_2(docs));
    }

    /** get. */
    public Task<QuerySnapshot> b() {
        return get();
    }
}
