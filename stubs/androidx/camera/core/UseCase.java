// Stand-in for CameraX's UseCase: what a camera provider binds. Holds the lens it is bound to.
package androidx.camera.core;

import androidx.camera.lifecycle.h;

public abstract class UseCase {
    /** The lens this use case is bound to; null while unbound. */
    public volatile h.Lens camera;

    /** Called by the provider once the use case is bound to a lens. */
    public void onBound(h.Lens lens) {
        camera = lens;
    }

    /** Called by the provider when the use case is unbound. */
    public void onUnbound() {
        camera = null;
    }
}
