// Stand-in for Guava's FutureCallback (named by app/callbacks/MultiCallback.kt).
package futures;

public interface FutureListener<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
