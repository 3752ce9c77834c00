// Stand-in: another name of Firebase Firestore's DocumentSnapshot.
package firestoredata;

import java.util.Map;

public class DocumentSnapshot extends com.google.firebase.firestore.QueryDocumentSnapshot {
    protected DocumentSnapshot(com.google.firebase.firestore.FirebaseFirestore store, String path, Map<String, Object> data) {
        super(store, path, data);
    }
}
