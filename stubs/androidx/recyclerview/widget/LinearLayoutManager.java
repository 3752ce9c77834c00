// Stand-in for AndroidX RecyclerView's LinearLayoutManager: RecyclerView lays its items out in a
// vertical list by itself.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
