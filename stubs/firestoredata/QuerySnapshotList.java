// Stand-in: another name of Firebase Firestore's QuerySnapshot.
package firestoredata;

import java.util.List;

public class QuerySnapshotList extends com.google.firebase.firestore.QuerySnapshot {
    protected QuerySnapshotList(List<? extends com.google.firebase.firestore.QueryDocumentSnapshot> documents) {
        super(documents);
    }
}
