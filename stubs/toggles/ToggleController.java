// Stand-in for a flag toggle: a store and a key (named by app/callbacks/MultiCallback.kt).
package toggles;

public class ToggleController {
    public final store.Store store;
    public final String key;

    public ToggleController(store.Store store, String key) {
        this.store = store;
        this.key = key;
    }
}
