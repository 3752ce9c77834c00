// Stand-in for Firebase Auth's GoogleAuthCredential (GoogleAuthProvider.getCredential).
package ha;

public class o_2 {
    public final String idToken;

    public o_2(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
