// Stand-in for CameraX's immediate futures (named by app/callbacks/MultiCallback.kt).
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class ImmediateFutures {
    public static final ListenableFuture<Object> nullFuture = Futures.immediateFuture(null);
}
