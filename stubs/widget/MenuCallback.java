// Stand-in for a menu callback (named by app/callbacks/MultiCallback.kt).
package widget;

public interface MenuCallback {
}
