// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo: the menu shown.
package menu;

public class PopupEntry {
    public MenuModel menu;
}
