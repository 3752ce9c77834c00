// Stand-in for AppCompat's Toolbar menu-item listener: host is the toolbar.
package services;

public class ToolbarMenuListener {
    public final Object host;

    public ToolbarMenuListener(Object host) {
        this.host = host;
    }
}
