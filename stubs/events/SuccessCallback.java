// Stand-in for Play services' OnSuccessListener under a merged name.
package events;

public interface SuccessCallback {
    void onSuccess(Object result);
}
