// Stand-in for Play Core's review request: the store service answers with the confirmation
// intent of the review dialog.
package n9;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h implements Runnable {
    private final m9.d_2 callback;

    public h(k_2 service, TaskCompletionSource source, TaskCompletionSource source2, m9.d_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a();
    }
}
