// Stand-in for Firebase Auth's FirebaseAuthException.
package auth;

public class AuthException extends Exception {
}
