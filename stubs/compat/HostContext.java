// Stand-in: another name of AndroidX AppCompat's AppCompatActivity.
package compat;

public class HostContext extends androidx.appcompat.app.AppCompatActivity {

    /** getSupportActionBar. */
    public androidx.appcompat.app.ActionBar getTitleBar() {
        return getSupportActionBar();
    }
}
