// Stand-in for AppCompat's Toolbar menu-item listener: host is the toolbar.
package services;

public class ToolbarMenuListener {
    public Object host;
}
