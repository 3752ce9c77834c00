// Stand-in: another name of Firebase Auth's FirebaseUser implementation; info is its user info.
package authdata;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthUserData extends ia.e {
    public final ia.c_2 info;

    public AuthUserData(ia.c_2 info) {
        super(info);
        this.info = info;
    }

    /** The user an ID token (header.payload.signature, the payload base64url JSON) names. */
    public static AuthUserData fromIdToken(String idToken) throws JSONException {
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) throw new IllegalArgumentException("Malformed ID token");
        JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP)));
        return new AuthUserData(new ia.c_2(claims.getString("sub"), claims.optString("name", null),
                claims.optString("picture", null), claims.optString("email", null)));
    }
}
