// Stand-in for Play Core's review request callback: completes the request with the ReviewInfo.
package m9;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

public class d_2 {
    private final f_2 client;
    private final TaskCompletionSource source;

    public d_2(f_2 client, TaskCompletionSource source, TaskCompletionSource source2) {
        this.client = client;
        this.source = source;
    }

    /** The store's answer: its review page for this package. */
    public void a() {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + client.b));
        PendingIntent confirmation = PendingIntent.getActivity(client.context, 0, page, PendingIntent.FLAG_IMMUTABLE);
        source.trySetResult(new b_2(confirmation, false));
    }
}
