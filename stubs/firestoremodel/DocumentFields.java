// Stand-in for Firebase Firestore's model Document: the fields of an existing document.
package firestoremodel;

import java.util.Map;

public class DocumentFields {
    public final Map<String, Object> data;

    public DocumentFields(Map<String, Object> data) {
        this.data = data;
    }
}
