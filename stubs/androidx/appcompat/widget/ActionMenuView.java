// Stand-in for AppCompat's ActionMenuView: u0 is the presenter callback, z0 the menu item listener.
package androidx.appcompat.widget;

public class ActionMenuView extends android.widget.LinearLayout {
    public com.google.android.gms.common.internal.e u0;
    public Object z0;

    public ActionMenuView(android.content.Context context) {
        super(context);
    }
}
