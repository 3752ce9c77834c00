// Stand-in for a flag toggle: a store and a key (named by app/callbacks/MultiCallback.kt).
package toggles;

public class ToggleController {
    public store.Store store;
    public String key;
}
