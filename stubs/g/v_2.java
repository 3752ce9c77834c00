// Stand-in for AndroidX AppCompat's AppCompatWindowCallback: b is the action bar's menu callback.
package g;

public class v_2 {
    public Object b;
}
