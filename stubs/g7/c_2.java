// Stand-in for Play services Auth's GoogleSignInResult: a status and b account.
package g7;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class c_2 {
    public final Status a;
    public final GoogleSignInAccount b;

    public c_2(GoogleSignInAccount account, Status status) {
        this.a = status;
        this.b = account;
    }
}
