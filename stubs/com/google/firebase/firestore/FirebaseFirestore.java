// Stand-in for Firebase Firestore's FirebaseFirestore: a small in-memory document store, one per
// running application, that keeps each document as a field map under its slash-separated path.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static Object owner;

    final Gson gson = new Gson();
    /** Document path to its fields; the class written last is kept for toObject without a class. */
    final Map<String, Map<String, Object>> documents = new TreeMap<>();
    final Map<String, Class<?>> types = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        Object app = currentApplication();
        if (instance == null || owner != app) {
            instance = new FirebaseFirestore();
            owner = app;
        }
        return instance;
    }

    /** getInstance. */
    public static FirebaseFirestore b() {
        return getInstance();
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** The users collection (the code's path literal here is "users"). */
    public CollectionReference a() {
        return collection("users");
    }

    static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The database this instance reads and writes: the default database of the app's project. */
    public final model.DatabaseRef c = new model.DatabaseRef("photometer", "(default)");
}
