// Stand-in for Play services Auth's GoogleSignInClient: holds the options for the sign-in intent.
package g7;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    private final Context context;
    private final GoogleSignInOptions options;

    public a_2(Activity activity, com.google.android.gms.common.api.i_2 api, GoogleSignInOptions options, b8.c0_2 mapper) {
        this.context = activity.getApplicationContext();
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The implementation mode, 1-based: 4 is the plain sign-in intent (there is no Play services here). */
    public int c() {
        return 4;
    }

    public Object getApiOptions() {
        return options;
    }
}
