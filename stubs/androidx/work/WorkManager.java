// Stand-in for WorkManager: runs each enqueued Worker once on a background thread.
package androidx.work;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManager {
    private static WorkManager instance;
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<UUID, LiveData<WorkInfo>> workInfos = new ConcurrentHashMap<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        // A different application context replaces the instance; WorkManager keeps one per
        // process.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        executor.execute(() -> {
            try {
                Worker worker = (Worker) request.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters());
                // An exception thrown by doWork posts no outcome here; WorkManager marks that work
                // FAILED.
                ListenableWorker.Result result = worker.doWork();
                getWorkInfoByIdLiveData(request.id).postValue(new WorkInfo(
                        result.success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED, result.outputData));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The outcome of the request with this id, posted when its worker has run. */
    public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        return workInfos.computeIfAbsent(id, key -> new LiveData<>());
    }
}
