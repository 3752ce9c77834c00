/*
 * Turns a query result into the set of existing document IDs and hands a set to the consumer in
 * both outcomes. On success the set holds the last path segment of each returned document; on
 * failure it is empty. The consumer therefore never gets a separate error path.
 */
package com.calrovio.photometer;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.protobuf.r1_2;

import firestoredata.DocumentSnapshot;
import firestoredata.QuerySnapshotList;
import util.IteratorHolder;

import java.util.HashSet;
import java.util.Iterator;

public final class ExistingNamesCallback implements OnSuccessListener, OnFailureListener {
    public final MemoryListConsumer callback;

    public ExistingNamesCallback(MemoryListConsumer callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        // A failed query is treated the same as finding no documents.
        HashSet hashSet = new HashSet<>();
        this.callback.accept(hashSet);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        QuerySnapshotList querySnapshotList = (QuerySnapshotList) result;
        HashSet hashSet = new HashSet<>();
        Iterator iterator = querySnapshotList.iterator();
        // Collect the IDs of the documents already stored
        while (true) {
            r1_2 it = (r1_2) iterator;
            if (!((Iterator) ((IteratorHolder) it.b).iterator).hasNext()) {
                break;
            }
            // A HashSet drops repeated IDs, so the consumer sees each name once.
            hashSet.add(((DocumentSnapshot) it.next()).key.path.lastSegment());
        }
        this.callback.accept(hashSet);
    }
}
