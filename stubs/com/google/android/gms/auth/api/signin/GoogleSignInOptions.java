// Stand-in for Play services Auth's GoogleSignInOptions: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GoogleSignInOptions {
    /** The email, openid, games-lite and games scopes. */
    public static final Scope h0 = new Scope("email");
    public static final Scope i0 = new Scope("openid");
    public static final Scope j0 = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope k0 = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the user's id and profile. */
    public static final GoogleSignInOptions g0_3 = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(i0, new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    public final ArrayList<Scope> b;
    public final Account c;
    /** Whether an ID token is requested. */
    public final boolean d;
    /** Whether a server auth code is requested, and whether its refresh token is forced. */
    public final boolean e;
    public final boolean f;
    /** Server client id, hosted domain, extensions, log session id. */
    public final String X;
    public final String Y;
    public final ArrayList<Object> Z;
    public final String f0;

    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap extensions, String logSessionId) {
        this.b = new ArrayList<>(scopes);
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.X = serverClientId;
        this.Y = hostedDomain;
        this.Z = new ArrayList<>(extensions.values());
        this.f0 = logSessionId;
    }

    /** The extensions, keyed by their position. */
    public static HashMap j(ArrayList<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int i = 0; i < extensions.size(); i++) map.put(i, extensions.get(i));
        }
        return map;
    }
}
