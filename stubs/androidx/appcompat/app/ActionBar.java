// Stand-in for AndroidX AppCompat's ActionBar: forwards to the platform action bar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(int resId) {
        bar.setTitle(resId);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** setTitle(int). */
    public void u(int resId) {
        setTitle(resId);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void r(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled. */
    public void s(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void W(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    public void showHomeButton() {
        bar.setDisplayShowHomeEnabled(true);
    }

    /** show. */
    public void X() {
        bar.show();
    }

    /** setTitle(int). */
    public void a0(int resId) {
        setTitle(resId);
    }

    /** setTitle(CharSequence). */
    public void b0(String title) {
        setTitle(title);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void setSelectedState(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled(true). */
    public void requestFocus() {
        showHomeButton();
    }

    /** setTitle(int). */
    public void setMaxLines(int resId) {
        setTitle(resId);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void setBackButtonEnabled(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled(true). */
    public void refreshDisplay() {
        showHomeButton();
    }

    /** setTitle(int). */
    public void setTitleText(int resId) {
        setTitle(resId);
    }
}
