// Stand-in for Firebase Auth's FirebaseAuth: one per running application; signing in with a Google
// credential makes the user that the credential's ID token names the current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private static Object owner;

    /** The current user, null when signed out. */
    public auth.AuthUser f;

    public static synchronized FirebaseAuth getInstance() {
        Object app = currentApplication();
        if (instance == null || owner != app) {
            instance = new FirebaseAuth();
            owner = app;
        }
        return instance;
    }

    /** signInWithCredential: the token must carry a subject (the uid). */
    public Task<auth.AuthUser> c(ha.o_2 credential) {
        try {
            authdata.AuthUserData user = authdata.AuthUserData.fromIdToken(credential.idToken);
            this.f = user;
            return Tasks.forResult(user);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** signOut. */
    public void d() {
        this.f = null;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
