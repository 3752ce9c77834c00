// Stand-in: another name of AndroidX RecyclerView's Adapter: a() getItemCount, c() onBindViewHolder,
// d() onCreateViewHolder; a.b() notifies that the data changed.
package p3;

import android.view.ViewGroup;

public abstract class z_2 extends androidx.recyclerview.widget.RecyclerView.Adapter<w0_2> {
    /** The adapter's observers. */
    public final Observable a = new Observable();

    public abstract int a();

    public abstract void c(w0_2 holder, int position);

    public abstract w0_2 d(ViewGroup parent);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public w0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }

    @Override
    public void onBindViewHolder(w0_2 holder, int position) {
        c(holder, position);
    }

    public final class Observable {
        /** notifyChanged. */
        public void b() {
            notifyDataSetChanged();
        }
    }
}
