// Stand-in: another name of AndroidX AppCompat's AppCompatActivity.
package host;

public class HostContext extends androidx.appcompat.app.AppCompatActivity {

    /** getSupportActionBar. */
    public androidx.appcompat.app.ActionBar getHostBar() {
        return getSupportActionBar();
    }
}
