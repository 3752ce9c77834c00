// Stand-in for WorkManager's WorkerParameters: the id and input of one run.
package androidx.work;

import java.util.UUID;

public class WorkerParameters {
    public final UUID id;
    public final Data inputData;

    public WorkerParameters(UUID id, Data inputData) {
        this.id = id;
        this.inputData = inputData;
    }
}
