// Stand-in for AppCompat's ToolbarActionBar menu-item relay: owner is the action bar.
package actionbar;

public class ToolbarItemRelay {
    public Object owner;
}
