// Stand-in for WorkManager's WorkRequest: which worker to run, under which id.
package androidx.work;

import java.util.UUID;

public class WorkRequest {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends ListenableWorker> workerClass;

    WorkRequest(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public UUID getId() {
        return id;
    }
}
