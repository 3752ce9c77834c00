// Stand-in for AppCompat's MenuBuilder: the platform's menu builder.
package menu;

public class MenuModel extends com.android.internal.view.menu.MenuBuilder {
    public MenuModel(android.content.Context context) {
        super(context);
    }
}
