/*
 * Second step of saving a measurement. It receives the snapshot read for the user's measurement
 * document and writes the MemoryData only if that document has no fields yet. An existing document
 * stops the save with a toast, so a measurement with the same name and date is not overwritten. A
 * successful write goes to FirestoreResultListener with the row's view; a failed one goes to
 * FailureToastListener mode 0.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import firestoredata.DocumentSnapshot;
import firestoremodel.DocumentFields;

public final class SaveCheckListener implements OnSuccessListener {
    public final MemoryListAdapter adapter;
    public final FirebaseFirestore firestore;
    public final String userId;
    /**
     * Built as name, underscore, date by SaveMemoryClickListener; it is both the ID that was
     * checked and the ID written here.
     */
    public final String docName;
    public final MemoryData data;
    public final View view;

    public SaveCheckListener(MemoryListAdapter memoryListAdapter, FirebaseFirestore firebaseFirestore, String userId, String docName, MemoryData memoryData, View view) {
        this.adapter = memoryListAdapter;
        this.firestore = firebaseFirestore;
        this.userId = userId;
        this.docName = docName;
        this.data = memoryData;
        this.view = view;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        DocumentFields documentFields = ((DocumentSnapshot) obj).fields;
        MemoryListAdapter memoryListAdapter = this.adapter;
        // Non-null fields mean the document is already stored.
        if (documentFields != null) {
            Toast.makeText(memoryListAdapter.context, "Measurement already exists", Toast.LENGTH_SHORT).show();
            return;
        }
        this.firestore.a().a(this.userId).a().a(this.docName).c(this.data).addOnSuccessListener(new FirestoreResultListener(memoryListAdapter, this.view)).addOnFailureListener(new FailureToastListener(memoryListAdapter, 0));
    }
}
