// Stand-in for Firebase Auth's user info: a uid, c display name, d photo URL, e its parsed Uri,
// f email; uid and email are the same values under their plain names.
package ia;

public class c_2 {
    public final String a;
    public final String c;
    public final String d;
    public android.net.Uri e;
    public final String f;
    public final String uid;
    public final String email;

    public c_2(String uid, String displayName, String photoUrl, String email) {
        this.a = uid;
        this.c = displayName;
        this.d = photoUrl;
        this.f = email;
        this.uid = uid;
        this.email = email;
    }
}
