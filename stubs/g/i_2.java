// Stand-in: another name of AndroidX AppCompat's AppCompatActivity.
package g;

public class i_2 extends androidx.appcompat.app.AppCompatActivity {
    /** onSupportNavigateUp. */
    public boolean r() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return r();
    }
}
