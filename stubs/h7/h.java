// Stand-in for Play services Auth's sign-in intent helper: the intent that asks the account picker
// for a Google sign-in with the given options.
package h7;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class h {
    public static final l7.a_2 a = new l7.a_2("GoogleSignInCommon");

    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("serverClientId", options.X);
        intent.putExtra("requestIdToken", options.d);
        return intent;
    }
}
