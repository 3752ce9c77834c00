// Stand-in for WorkManager's ListenableWorker: a unit of background work and its result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    /**
     * Context and parameters are dropped here; ListenableWorker keeps them for its getters.
     */
    public ListenableWorker(Context context, WorkerParameters params) {
    }

    public static class Result {
        public final boolean success;
        public final Data outputData;

        private Result(boolean success, Data outputData) {
            this.success = success;
            this.outputData = outputData;
        }

        public static Result success(Data outputData) {
            return new Result(true, outputData);
        }

        public static Result failure() {
            return new Result(false, Data.EMPTY);
        }
    }
}
