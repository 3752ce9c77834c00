// Stand-in for Firebase's start-up (FirebaseApp initialisation): nothing to start here.
package fc;

public final class Startup {
    public static void ensureReady() {
    }
}
