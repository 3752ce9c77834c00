// Stand-in for AppCompat's MenuPresenter.Callback: a menu closed or a sub-menu opened.
package menu;

public interface PresenterCallback {
    void onMenuChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuModel subMenu);
}
