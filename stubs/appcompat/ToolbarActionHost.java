// Stand-in for AppCompat's ToolbarActionBar: the window callback and the decor toolbar.
package appcompat;

public class ToolbarActionHost {
    public android.view.Window.Callback windowCallback;
    public DecorToolbar decorToolbar;

    /** ToolbarWidgetWrapper. */
    public static class DecorToolbar {
        public androidx.appcompat.widget.Toolbar toolbar;
    }
}
