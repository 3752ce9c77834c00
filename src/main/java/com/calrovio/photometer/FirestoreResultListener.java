/*
 * Serves two separate callbacks, and what owner and payload must be depends on which one is used.
 * As a completion listener it expects a SettingsActivity and an AuthUser, and creates a user
 * document only when none exists. As a success listener it expects a MemoryListAdapter and a View,
 * and confirms a saved measurement. Passing the wrong pair makes the casts throw
 * ClassCastException.
 */
package com.calrovio.photometer;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import auth.AuthUser;
import authdata.AuthUserData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import firestoredata.DocumentSnapshot;

import java.util.HashMap;

public final class FirestoreResultListener implements OnSuccessListener, OnCompleteListener {
    public final Object owner;
    public final Object payload;

    public FirestoreResultListener(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        SettingsActivity settingsActivity = (SettingsActivity) this.owner;
        AuthUser user = (AuthUser) this.payload;
        int state = SettingsActivity.defaultValue;
        if (!task.isSuccessful()) {
            Log.e("Firestore", "Error checking user existence", task.getException());
        } else if (((DocumentSnapshot) task.getResult()).fields != null) {
            Log.d("Firestore", "User already exists in Firestore");
        } else {
            // The new record holds the account email and the purchase state returned by
            // isPurchased at this moment, under the key isPro.
            boolean isPurchased = settingsActivity.isPurchased();
            HashMap hashMap = new HashMap();
            AuthUserData authUserData = (AuthUserData) user;
            hashMap.put("email", authUserData.info.email);
            hashMap.put("isPro", Boolean.valueOf(isPurchased));
            settingsActivity.firestore.a().a(authUserData.info.uid).c(hashMap).addOnSuccessListener(new androidx.camera.lifecycle.g_2(13)).addOnFailureListener(new androidx.camera.lifecycle.g_2(14));
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // In the save flow the payload is the ImageView passed from SaveMemoryClickListener
        // through SaveCheckListener.
        MemoryListAdapter memoryListAdapter = (MemoryListAdapter) this.owner;
        View view = (View) this.payload;
        Toast.makeText(memoryListAdapter.context, "Measurement saved to Firestore", Toast.LENGTH_SHORT).show();
        // setVisibility(0) is View.VISIBLE. The view starts fully transparent and fades in over
        // 300 ms.
        view.setVisibility(0);
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(300L).start();
    }
}
