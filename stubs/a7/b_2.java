// Stand-in for Play services Auth's Auth: b is GOOGLE_SIGN_IN_API.
package a7;

public final class b_2 {
    public static final com.google.android.gms.common.api.i_2 b = new com.google.android.gms.common.api.i_2("Auth.GOOGLE_SIGN_IN_API");
}
