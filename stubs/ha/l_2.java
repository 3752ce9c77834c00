// Stand-in for Firebase Auth's FirebaseUser.
package ha;

public abstract class l_2 {
}
