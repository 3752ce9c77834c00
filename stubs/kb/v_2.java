// Stand-in: another name of Firebase Firestore's QuerySnapshot, the one the store hands out.
package kb;

import java.util.List;

public class v_2 extends firestoredata.QuerySnapshotList {
    public v_2(List<h> documents) {
        super(documents);
    }
}
