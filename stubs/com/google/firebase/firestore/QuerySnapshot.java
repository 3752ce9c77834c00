// Stand-in for Firebase Firestore's QuerySnapshot: the documents a query returned.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    protected QuerySnapshot(List<? extends QueryDocumentSnapshot> documents) {
        this.documents = new ArrayList<>(documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return new com.google.protobuf.r1_2(new b8.s_2(documents.iterator()));
    }
}
