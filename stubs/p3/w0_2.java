// Stand-in: another name of AndroidX RecyclerView's ViewHolder.
package p3;

import android.view.View;

public class w0_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public w0_2(View itemView) {
        super(itemView);
    }
}
