// Stand-in for CameraX's provider task: kind 5 unbinds all (named by app/callbacks/MultiCallback.kt).
package lifecycle;

public class ProviderTask implements Runnable {
    public final CameraProvider provider;

    public ProviderTask(CameraProvider provider, int kind) {
        this.provider = provider;
    }

    @Override
    public void run() {
        synchronized (provider.lock) {
            provider.openedIds.clear();
        }
    }
}
