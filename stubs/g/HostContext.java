// Stand-in: another name of AndroidX AppCompat's AppCompatActivity.
package g;

public class HostContext extends androidx.appcompat.app.AppCompatActivity {
}
