// Stand-in: another name of AndroidX AppCompat's AppCompatActivity.
package base;

public class HostContext extends androidx.appcompat.app.AppCompatActivity {
}
