// Stand-in for CameraX's CameraX instance: its registry, state and executor (named by app/callbacks/MultiCallback.kt).
package usecase;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class CameraSystem {
    public final Registry registry = new Registry();
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int state;
    public ListenableFuture<?> shutdownFuture;
    public Executor executor;

    public static void shutdownExecutor(Executor executor) {
        if (executor instanceof ExecutorService) ((ExecutorService) executor).shutdown();
    }

    public static class Registry {
        public final List<Object> entries = new ArrayList<>();
    }
}
