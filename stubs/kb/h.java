// Stand-in: another name of Firebase Firestore's QueryDocumentSnapshot, the snapshot the store hands out.
package kb;

import java.util.Map;

public class h extends firestoredata.DocumentSnapshot {
    public h(com.google.firebase.firestore.FirebaseFirestore store, String path, Map<String, Object> data) {
        super(store, path, data);
    }

    /** toObject, as the class the document was last written from. */
    public Object b() {
        return toObject(typeWritten());
    }
}
