/*
 * Starts saving one measurement to Firestore for the signed-in user. It checks the current
 * account, builds the document name and reads that document; SaveCheckListener then decides
 * whether to write. Without a signed-in user nothing is read or saved.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import auth.AuthUser;
import authdata.AuthUserData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public final class SaveMemoryClickListener implements View.OnClickListener {
    public final MemoryListAdapter adapter;
    public final MemoryData data;
    public final ImageView image;

    public SaveMemoryClickListener(MemoryListAdapter memoryListAdapter, MemoryData data, ImageView imageView) {
        this.adapter = memoryListAdapter;
        this.data = data;
        this.image = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final FirebaseFirestore firestore = FirebaseFirestore.b();
        AuthUser user = FirebaseAuth.getInstance().f;
        final MemoryListAdapter memoryListAdapter = this.adapter;
        // A null user means no one is signed in, so the click ends with a toast.
        if (user == null) {
            Toast.makeText(memoryListAdapter.context, "User not logged in!", Toast.LENGTH_SHORT).show();
            return;
        }
        final String userId = ((AuthUserData) user).info.uid;
        final MemoryData memoryData = this.data;
        // The name and date joined by an underscore form the document ID, so saves with the same
        // name and date map to one document; for example, name Desk and date 42 give Desk_42.
        final String docName = memoryData.getValueName() + "_" + memoryData.getValueDate();
        // A failed read is reported by FailureToastListener mode 1. The image view is passed along
        // so it can fade in after a successful write.
        firestore.a().a(userId).a().a(docName).b().addOnSuccessListener(new SaveCheckListener(memoryListAdapter, firestore, userId, docName, memoryData, this.image)).addOnFailureListener(new FailureToastListener(memoryListAdapter, 1));
    }
}
