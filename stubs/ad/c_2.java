// Stand-in for Play Core's Logger: b is the tag.
package ad;

import android.util.Log;

import java.util.Locale;

public class c_2 {
    public final String b;

    public c_2(String tag) {
        this.b = tag;
    }

    /** info. */
    public void e(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", h(b, format, args));
    }

    /** The tagged, formatted message. */
    public static String h(String tag, String format, Object[] args) {
        return tag + " : " + (args.length == 0 ? format : String.format(Locale.US, format, args));
    }
}
