// Stand-in: another name of Firebase Auth's FirebaseUser.
package auth;

public abstract class AuthUser extends ha.l_2 {
}
