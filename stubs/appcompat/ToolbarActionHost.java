// Stand-in for AppCompat's ToolbarActionBar: the window callback and the decor toolbar.
package appcompat;

public class ToolbarActionHost {
    public final android.view.Window.Callback windowCallback;
    public final DecorToolbar decorToolbar;

    public ToolbarActionHost(android.view.Window.Callback windowCallback, androidx.appcompat.widget.Toolbar toolbar) {
        this.windowCallback = windowCallback;
        this.decorToolbar = new DecorToolbar(toolbar);
    }

    /** ToolbarWidgetWrapper. */
    public static class DecorToolbar {
        public final androidx.appcompat.widget.Toolbar toolbar;

        public DecorToolbar(androidx.appcompat.widget.Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
