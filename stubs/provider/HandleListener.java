// Stand-in for the Firebase component runtime's Deferred.DeferredHandler.
package provider;

public interface HandleListener {
    void onHandle(Handle handle);
}
