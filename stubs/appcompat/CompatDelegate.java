// Stand-in for AppCompat's AppCompatDelegateImpl: its window and the action menu it closes.
package appcompat;

public class CompatDelegate {
    public android.view.Window window;

    public void closeActionMenu(menu.MenuModel menu) {
        menu.close();
    }
}
