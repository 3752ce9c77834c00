// Stand-in for Play services' Logger.
package l7;

import android.util.Log;

public class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    /** debug. */
    public void a(String message) {
        Log.d(tag, message);
    }
}
