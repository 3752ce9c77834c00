// Stand-in for WorkManager's WorkerParameters: what a worker is made with (nothing the code reads).
package androidx.work;

public class WorkerParameters {
}
