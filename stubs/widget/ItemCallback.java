// Stand-in for a list item callback (named by app/callbacks/MultiCallback.kt).
package widget;

public interface ItemCallback {
}
