// Stand-in for AppCompat's MenuItemHoverListener.
package widget;

public interface HoverListener {
    void scheduleMenuShow(menu.MenuModel menu, menu.MenuEntry item);

    void cancelMenuCallbacks(menu.MenuModel menu, android.view.MenuItem item);
}
