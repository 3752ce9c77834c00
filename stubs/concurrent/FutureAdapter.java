// Stand-in for AndroidX's CallbackToFutureAdapter: runs the task and gives its future (named by app/callbacks/MultiCallback.kt).
package concurrent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class FutureAdapter {
    public static ListenableFuture<Void> create(Runnable task) {
        try {
            task.run();
            return Futures.immediateVoidFuture();
        } catch (RuntimeException e) {
            return Futures.immediateFailedFuture(e);
        }
    }
}
