// Stand-in for WorkManager's WorkInfo: how a request ended and what its worker returned.
package androidx.work;

public final class WorkInfo {
    private final State state;
    private final Data outputData;

    WorkInfo(State state, Data outputData) {
        this.state = state;
        this.outputData = outputData;
    }

    public State getState() {
        return state;
    }

    public Data getOutputData() {
        return outputData;
    }

    public enum State {
        SUCCEEDED, FAILED;

        public boolean isFinished() {
            return true;
        }
    }
}
