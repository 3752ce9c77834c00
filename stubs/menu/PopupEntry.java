// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo: the menu shown.
package menu;

public class PopupEntry {
    public final MenuModel menu;

    public PopupEntry(MenuModel menu) {
        this.menu = menu;
    }
}
