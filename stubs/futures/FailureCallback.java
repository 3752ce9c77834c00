// Stand-in for a resource-closing failure callback (merged name).
package futures;

public interface FailureCallback {
    void closeResource(Throwable error);
}
