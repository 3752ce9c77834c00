// Stand-in: another name of AndroidX AppCompat's ActionBar; L() is onDestroy.
package r7;

public class b_2 extends androidx.appcompat.app.ActionBar {
    public b_2(android.app.ActionBar bar) {
        super(bar);
    }

    /** onDestroy: nothing is held. */
    public void L() {
    }
}
