// Stand-in for the device-names library's database: no device table is bundled here, so a lookup
// finds no entry and the caller falls back to the build's names.
package uc;

import android.content.Context;

public class a_2 implements AutoCloseable {
    public a_2(Context context) {
    }

    /** The entry for this device, null when the table has none. */
    public b_2 f() {
        return null;
    }

    @Override
    public void close() {
    }
}
