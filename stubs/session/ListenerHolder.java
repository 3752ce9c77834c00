// Stand-in for a holder of listeners (named by app/callbacks/MultiCallback.kt).
package session;

import java.util.ArrayList;

public class ListenerHolder {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
