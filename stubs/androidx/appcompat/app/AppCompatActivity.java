// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain platform Activity whose support
// action bar wraps the platform one.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public ActionBar q() {
        return getSupportActionBar();
    }

    public ActionBar getSupportBar() {
        return getSupportActionBar();
    }
}
