// Stand-in for AndroidX AppCompat's ToolbarActionBar: a Toolbar serving as the action bar; e is
// its menu callback. The up arrow navigates up from the toolbar's activity.
package g;

import android.app.Activity;
import android.content.res.TypedArray;
import android.widget.Toolbar;

public class f0_2 extends r7.b_2 {
    private final Toolbar toolbar;
    public final Object e = new Object();

    public f0_2(Toolbar toolbar, CharSequence title, v_2 windowCallback) {
        super(null);
        this.toolbar = toolbar;
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        toolbar.setTitle(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (!enabled) {
            toolbar.setNavigationIcon(null);
            return;
        }
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon(a.getDrawable(0));
        a.recycle();
        toolbar.setNavigationOnClickListener(v -> ((Activity) toolbar.getContext()).onNavigateUp());
    }
}
