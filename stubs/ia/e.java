// Stand-in for Firebase Auth's FirebaseUser implementation: b holds the user's info.
package ia;

public class e extends auth.AuthUser {
    public final c_2 b;

    public e(c_2 info) {
        this.b = info;
    }
}
