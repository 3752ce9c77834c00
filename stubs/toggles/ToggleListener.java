// Stand-in for a toggle listener (named by app/callbacks/MultiCallback.kt).
package toggles;

public interface ToggleListener {
}
