// Stand-in for AppCompat's AppCompatDelegateImpl: its window and the action menu it closes.
package appcompat;

public class CompatDelegate {
    public final android.view.Window window;

    public CompatDelegate(android.view.Window window) {
        this.window = window;
    }

    public void closeActionMenu(menu.MenuModel menu) {
        menu.close();
    }
}
