// Stand-in for the analytics consent state (named by app/callbacks/MultiCallback.kt).
package analytics;

public enum ConsentState {
    UNINITIALIZED, DENIED, GRANTED
}
