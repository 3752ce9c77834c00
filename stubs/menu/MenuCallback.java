// Stand-in for AppCompat's MenuBuilder.Callback: an item of the menu was chosen.
package menu;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, android.view.MenuItem item);
}
