// Stand-in for ButterKnife's internal Utils under another name: finds a required view by id.
package utils;

import android.view.View;

public final class ViewUtils {
    /** findRequiredViewAsType: the view with this id, cast to cls; a missing one throws naming who needed it. */
    public static <T> T bindView(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
                    + "' with ID " + id + " for " + who + " was not found.");
        }
        return cls.cast(view);
    }
}
