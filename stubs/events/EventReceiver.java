// Stand-in for the measurement SDK's event receiver (named by app/callbacks/MultiCallback.kt).
package events;

import android.os.Bundle;

public interface EventReceiver {
}
