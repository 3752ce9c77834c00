// Stand-in for Play Core review's error tables: a the message and b the constant name of a code.
package o9;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap a = new HashMap();
    public static final HashMap b = new HashMap();

    static {
        a.put(-1, "There is no Play Store app on this device.");
        a.put(-2, "Request the review flow before launching it.");
        a.put(-100, "The review service failed; try again later.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
        b.put(-2, "INVALID_REQUEST");
        b.put(-100, "INTERNAL_ERROR");
    }
}
